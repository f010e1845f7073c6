// Stand-in for Minecraft's class_2400 (SimpleParticleType), written for this mod's stand-in host.
package net.minecraft;

/** A particle type with no parameters; it is its own effect. */
public class class_2400 implements class_2394 {
    /**
     * alwaysShow is ignored here; Minecraft keeps it.
     */
    public class_2400(boolean alwaysShow) {
    }
}
