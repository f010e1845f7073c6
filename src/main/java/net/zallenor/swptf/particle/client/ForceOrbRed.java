/*
 * Defines a randomly tinted red particle and its factory. Red has a 0.16 spread around 0.75, while
 * green and blue stay low with a 0.1 spread. Each orb fixes its lifetime, size, color, glow
 * strength and damped velocity at construction. method_3068 then keeps its light at or above a
 * per-orb floor, and method_18122 returns one fixed render constant. Factory.method_3090 creates a
 * new orb for each request, using the stored sprite provider.
 */
package net.zallenor.swptf.particle.client;

import net.minecraft.class_2400;
import net.minecraft.class_3999;
import net.minecraft.class_4002;
import net.minecraft.class_4003;
import net.minecraft.class_638;
import net.minecraft.class_703;
import net.minecraft.class_707;

import org.jetbrains.annotations.Nullable;

public class ForceOrbRed extends class_4003 {
	private final float glowFactor;

	public ForceOrbRed(class_638 clientWorld, double x, double y, double z, class_4002 spriteProvider, double vx, double vy, double vz) {
		super(clientWorld, x, y, z, vx, vy, vz);
		// Lifetime example: a roll of 7 gives 11.
		this.field_3847 = 4 + this.field_3840.method_43048(25);
		this.field_17867 = (0.00251f + (this.field_3840.method_43057() - 0.0025f) * 0.0025f) * this.field_3840.method_43057() * 3.0f;
		this.field_3844 = 0;

		// A roll of 0.0 gives 0.67 and a roll of 1.0 gives 0.83.
		float randomRed = 0.75f + (this.field_3840.method_43057() - 0.5f) * 0.16f;
		float randomGreen = 0.235f + (this.field_3840.method_43057() - 0.5f) * 0.1f;
		float randomBlue = 0.16f + (this.field_3840.method_43057() - 0.5f) * 0.10f;
		this.method_3084(randomRed, randomGreen, randomBlue);

		this.glowFactor = 0.75f + this.field_3840.method_43057() * 0.25f;

		// With vx = 2.0 and a roll of 0.55, the value is (0.02 + 0.5 * 0.02) / 15.123 ≈ 0.00198.
		this.field_3852 = (vx * 0.01 + (this.field_3840.method_43058() - 0.05) * 0.02) / 15.123f;
		this.field_3869 = (vy * 0.01 + (this.field_3840.method_43058() - 0.05) * 0.02) / 15.123f;
		this.field_3850 = (vz * 0.01 + (this.field_3840.method_43058() - 0.05) * 0.02) / 15.123f;

		this.method_18142(spriteProvider);
	}

	@Override
	public int method_3068(float tickDelta) {
		int blockLight = super.method_3068(tickDelta);
		int b = blockLight & 0xFFFF;
		int s = blockLight >> 16 & 0xFFFF;

		// glowFactor 1.0 gives 240. Any half already above the floor is kept as it is.
		int customGlow = (int)(240.0f * this.glowFactor);
		int finalBlockLight = Math.max(b, customGlow);
		int finalSkyLight = Math.max(s, customGlow);
		return finalBlockLight | (finalSkyLight << 16);
	}

	@Override
	public class_3999 method_18122() {
		return class_3999.field_17829;
	}

	public static class Factory implements class_707<class_2400> {
		private final class_4002 spriteProvider;

		public Factory(class_4002 spriteProvider) {
			this.spriteProvider = spriteProvider;
		}

		@Nullable
		@Override
		public class_703 method_3090(class_2400 parameters, class_638 world, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
			return new ForceOrbRed(world, x, y, z, this.spriteProvider, velocityX, velocityY, velocityZ);
		}
	}
}
