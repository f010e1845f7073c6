// Stand-in for Minecraft's class_437 (Screen), written for this mod's stand-in host.
package net.minecraft;

/** An open menu; while one is open, game input goes to it. */
public class class_437 {
}
