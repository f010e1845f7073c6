// Stand-in for Minecraft's class_5944 (ShaderProgram), written for this mod's stand-in host.
package net.minecraft;

/** A shader, by name. */
public record class_5944(String name) {
}
