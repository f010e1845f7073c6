// Stand-in for Minecraft's class_811 (ModelTransformationMode), written for this mod's stand-in host.
package net.minecraft;

/** Where an item is shown; the stand-in has no transforms for it. */
public enum class_811 {
    field_4315
}
