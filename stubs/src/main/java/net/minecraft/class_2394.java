// Stand-in for Minecraft's class_2394 (ParticleEffect), written for this mod's stand-in host.
package net.minecraft;

/** What a particle spawn asks for. */
public interface class_2394 {
}
