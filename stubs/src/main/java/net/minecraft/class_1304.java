// Stand-in for Minecraft's class_1304 (EquipmentSlot), written for this mod's stand-in host.
package net.minecraft;

/** The hand slots. */
public enum class_1304 {
    field_6173, field_6171
}
