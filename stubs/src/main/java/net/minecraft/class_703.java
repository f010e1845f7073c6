// Stand-in for Minecraft's class_703 (Particle), written for this mod's stand-in host.
package net.minecraft;

/** A client-side particle: it moves by its velocity, falls by its gravity and dies when its age passes its lifetime. */
public abstract class class_703 {
    public final class_638 field_3851;
    public final class_5819 field_3840 = new class_5819();
    public double field_3858, field_3838, field_3856;
    public double field_3874, field_3854, field_3871;
    public double field_3852, field_3869, field_3850;
    public float field_3861 = 1.0f, field_3842 = 1.0f, field_3859 = 1.0f, field_3841 = 1.0f;
    public float field_3844;
    public int field_3866;
    /**
     * A fixed 20 ticks here; Minecraft's particle picks a random lifetime of about 4 to 40 ticks.
     */
    public int field_3847 = 20;
    public boolean field_3843;

    protected class_703(class_638 world, double x, double y, double z) {
        this.field_3851 = world;
        this.field_3858 = this.field_3874 = x;
        this.field_3838 = this.field_3854 = y;
        this.field_3856 = this.field_3871 = z;
    }

    protected class_703(class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        this(world, x, y, z);
        this.field_3852 = velocityX;
        this.field_3869 = velocityY;
        this.field_3850 = velocityZ;
    }

    public void method_3070() {
        field_3858 = field_3874;
        field_3838 = field_3854;
        field_3856 = field_3871;
        if (field_3866++ >= field_3847) {
            method_3085();
            return;
        }
        field_3869 -= 0.04 * field_3844;
        // No block collision or ground friction here; Minecraft's particle moves through move,
        // which collides, and damps by its velocityMultiplier field.
        field_3874 += field_3852;
        field_3854 += field_3869;
        field_3871 += field_3850;
        field_3852 *= 0.98;
        field_3869 *= 0.98;
        field_3850 *= 0.98;
    }

    public void method_3084(float red, float green, float blue) {
        field_3861 = red;
        field_3842 = green;
        field_3859 = blue;
    }

    public void method_3085() {
        field_3843 = true;
    }

    public boolean method_3086() {
        return !field_3843;
    }

    /** The world's light here, packed as sky light << 20 | block light << 4. */
    public int method_3068(float tickDelta) {
        return field_3851.lightLevel << 20 | field_3851.lightLevel << 4;
    }

    public abstract class_3999 method_18122();
}
