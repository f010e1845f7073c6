// Stand-in for Minecraft's class_1935 (ItemConvertible), written for this mod's stand-in host.
package net.minecraft;

/** Anything that stands for an item. */
public interface class_1935 {
    class_1792 method_8389();
}
