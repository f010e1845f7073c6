// Stand-in for Minecraft's class_124 (Formatting), written for this mod's stand-in host.
package net.minecraft;

/** The text colours the mod's teams use. */
public enum class_124 {
    field_1075, field_1079, field_1080
}
