// Stand-in for Minecraft's class_7157 (CommandRegistryAccess), written for this mod's stand-in host.
package net.minecraft;

/** What command arguments may look up; the mod's commands need nothing from it. */
public interface class_7157 {
}
