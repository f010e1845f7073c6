// Stand-in for Minecraft's class_1058 (Sprite), written for this mod's stand-in host.
package net.minecraft;

/** A texture, by id. */
public record class_1058(class_2960 id) {
}
