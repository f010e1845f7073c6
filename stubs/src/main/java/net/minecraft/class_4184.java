// Stand-in for Minecraft's class_4184 (Camera), written for this mod's stand-in host.
package net.minecraft;

import org.joml.Quaternionf;

/** Where the view is and how it is turned. */
public class class_4184 {
    private class_243 pos = new class_243(0, 0, 0);
    private final Quaternionf rotation = new Quaternionf();

    public class_243 method_19326() {
        return pos;
    }

    public void method_19322(class_243 pos) {
        this.pos = pos;
    }

    public Quaternionf method_23767() {
        return rotation;
    }
}
