// Stand-in for Minecraft's class_5321 (RegistryKey), written for this mod's stand-in host.
package net.minecraft;

/** The id of a registry entry. */
public record class_5321<T>(class_2960 method_29177) {
}
