/*
 * Defines a fixed-length, motionless trail particle and its factory. Unlike the force orbs, it
 * keeps its sprite provider and overrides method_3070. That per-tick method counts toward a
 * lifetime of 5, removes the particle once the count is reached, re-applies the sprite and fades
 * field_3841 linearly down to 0. method_3068 raises the packed light to a glow floor that is
 * rolled once per particle. Factory.method_3090 builds one trail orb per call.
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

public class LightsaberTrailOrb extends class_4003 {
	private final float glowFactor;
	/**
	 * This is kept so that method_3070 can pass it to method_18142 again on every tick.
	 */
	private final class_4002 spriteProvider;

	public LightsaberTrailOrb(class_638 clientWorld, double x, double y, double z, class_4002 spriteProvider, double vx, double vy, double vz) {
		super(clientWorld, x, y, z, vx, vy, vz);
		this.spriteProvider = spriteProvider;
		// The lifetime is fixed, so every trail orb fades over the same number of ticks.
		this.field_3847 = 5;
		this.field_17867 = (0.00251f + (this.field_3840.method_43057() - 0.0025f) * 0.0025f) * this.field_3840.method_43057() * 3.0f;
		this.field_3844 = 0;

		float randomRed = 0.69f + (this.field_3840.method_43057() - 0.5f) * 0.1f;
		float randomGreen = 0.77f  + (this.field_3840.method_43057() - 0.5f) * 0.1f;
		// Blue is fixed, and only red and green vary, each by a 0.1 spread.
		float randomBlue = 0.94f;
		this.method_3084(randomRed, randomGreen, randomBlue);

		this.field_3841 = 1.0f;
		this.glowFactor = 0.75f + this.field_3840.method_43057() * 0.25f;

		// The velocity passed in is ignored, so the orb stays where it spawned.
		this.field_3852 = 0.0;
		this.field_3869 = 0.0;
		this.field_3850 = 0.0;

		this.method_18142(spriteProvider);
	}

	@Override
	public void method_3070() {
		// This override does not call super.method_3070, so only the steps written here run on
		// each tick.
		this.field_3858 = this.field_3874;
		this.field_3838 = this.field_3854;
		this.field_3856 = this.field_3871;
		// The comparison uses the value from before the increment. If the count starts at 0, calls
		// one through five survive, and the sixth call sees 5 >= 5 and removes the orb.
		if (this.field_3866++ >= this.field_3847) {
			this.method_3085();
			return;
		}

		this.method_18142(this.spriteProvider);

		// With count 1 this gives 0.8, and with count 5 it gives 0.0. The max call keeps the value
		// from going below zero.
		float lifePercentage = 1.0f - ((float) this.field_3866 / this.field_3847);
		this.field_3841 = Math.max(0.0f, lifePercentage);
	}

	@Override
	public int method_3068(float tickDelta) {
		int blockLight = super.method_3068(tickDelta);
		int b = blockLight & 0xFFFF;
		int s = blockLight >> 16 & 0xFFFF;

		// This uses the same light floor as the force orbs. glowFactor 0.9 gives 216 for both the
		// block half and the sky half.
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
			return new LightsaberTrailOrb(world, x, y, z, this.spriteProvider, velocityX, velocityY, velocityZ);
		}
	}
}
