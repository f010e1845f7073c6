// Stand-in for Minecraft's class_638 (ClientWorld), written for this mod's stand-in host.
package net.minecraft;

/** The client's copy of the world; one light level (0 to 15) lights all of it. */
public class class_638 extends class_1937 {
    public int lightLevel;
}
