// Stand-in for Minecraft's class_3940 (BillboardParticle), written for this mod's stand-in host.
package net.minecraft;

/** A particle drawn as a camera-facing square of a size. */
public abstract class class_3940 extends class_703 {
    /**
     * Fixed here; the game randomises it per particle.
     */
    public float field_17867 = 0.2f;

    protected class_3940(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        super(world, x, y, z, velocityX, velocityY, velocityZ);
    }
}
