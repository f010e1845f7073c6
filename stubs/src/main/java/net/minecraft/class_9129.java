// Stand-in for Minecraft's class_9129 (RegistryByteBuf), written for this mod's stand-in host.
package net.minecraft;

/** The buffer play payloads are written to. */
public class class_9129 extends class_2540 {
}
