// Stand-in for Minecraft's class_746 (ClientPlayerEntity), written for this mod's stand-in host.
package net.minecraft;

import java.util.UUID;

/** The client's own player. */
public class class_746 extends class_1309 {
    private final class_1661 inventory = new class_1661();

    public class_746(class_638 world, UUID uuid, String name) {
        super(world, name, 0.6f, 1.8f);
        method_5826(uuid);
        this.eyeHeight = 1.62f;
    }

    public class_1661 method_31548() {
        return inventory;
    }
}
