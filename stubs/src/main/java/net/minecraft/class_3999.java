// Stand-in for Minecraft's class_3999 (ParticleTextureSheet), written for this mod's stand-in host.
package net.minecraft;

/** How a particle is drawn. */
public record class_3999(String name) {
    public static final class_3999 field_17829 = new class_3999("PARTICLE_SHEET_TRANSLUCENT");
}
