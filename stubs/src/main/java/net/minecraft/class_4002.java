// Stand-in for Minecraft's class_4002 (SpriteProvider), written for this mod's stand-in host.
package net.minecraft;

/** The sprites of one particle type. */
public interface class_4002 {
    class_1058 method_18138(int age, int maxAge);

    class_1058 method_18139(class_5819 random);
}
