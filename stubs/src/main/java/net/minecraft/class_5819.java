// Stand-in for Minecraft's class_5819 (Random), written for this mod's stand-in host.
package net.minecraft;

import java.util.Random;

/** Random numbers. */
public class class_5819 {
    private final Random random = new Random();

    public int method_43048(int bound) {
        return random.nextInt(bound);
    }

    public float method_43057() {
        return random.nextFloat();
    }

    public double method_43058() {
        return random.nextDouble();
    }
}
