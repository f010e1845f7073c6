// Stand-in for Minecraft's class_7706 (ItemGroups), written for this mod's stand-in host.
package net.minecraft;

/** The creative tabs' keys. */
public final class class_7706 {
    public static final class_5321<class_1761> field_40195 = new class_5321<>(class_2960.method_60655("minecraft", "building_blocks"));

    private class_7706() {
    }
}
