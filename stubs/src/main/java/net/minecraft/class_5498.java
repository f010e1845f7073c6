// Stand-in for Minecraft's class_5498 (Perspective), written for this mod's stand-in host.
package net.minecraft;

/** The camera perspective; this host only has first person. */
public enum class_5498 {
    field_26664;

    public boolean method_31034() {
        return this == field_26664;
    }
}
