/*
 * Registers four particle types under the "swptf" namespace when the class initializes, and keeps
 * each in a public constant for client code to look up. Calling register() is what starts that
 * initialization, because calling a static method loads the class and runs the field initializers
 * in textual order. The method itself only logs.
 */
package net.zallenor.swptf.particle;

import com.mojang.text2speech.Narrator;

import net.fabricmc.fabric.api.particle.v1.FabricParticleTypes;
import net.minecraft.class_2378;
import net.minecraft.class_2400;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class ModParticles {
	private ModParticles() {}

	public static final class_2400 FORCE_ORB_RED = registerParticle("red_force_orb", FabricParticleTypes.simple(true));
	public static final class_2400 FORCE_ORB_GRAY = registerParticle("gray_force_orb", FabricParticleTypes.simple(true));
	public static final class_2400 FORCE_ORB_BLUE = registerParticle("blue_force_orb", FabricParticleTypes.simple(true));
	public static final class_2400 LIGHTSABER_TRAIL_ORB = registerParticle("lightsaber_trail_orb", FabricParticleTypes.simple(true));

	private static class_2400 registerParticle(String name, class_2400 particleType) {
		return class_2378.method_10230(class_7923.field_41180, class_2960.method_60655("swptf", name), particleType);
	}

	public static void register() {
		Narrator.LOGGER.info("Register Particles for swptf");
	}
}
