// Stand-in for Minecraft's class_4003 (SpriteBillboardParticle), written for this mod's stand-in host.
package net.minecraft;

/** A billboard particle showing a sprite. */
public abstract class class_4003 extends class_3940 {
    public class_1058 field_17886;

    protected class_4003(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
    }

    /** Picks the sprite for how far the particle is through its life. */
    public void method_18142(class_4002 spriteProvider) {
        if (!field_3843) field_17886 = spriteProvider.method_18138(field_3866, field_3847);
    }
}
