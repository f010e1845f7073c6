/*
 * Client-only entrypoint that Fabric runs after the common one, attaching client behaviour to what
 * that entrypoint registered. It sets up key input handling, the receiver for the server-to-client
 * telekinesis sync payload and the saber trail renderer. It also binds a particle factory to each
 * of the four particle types from ModParticles.
 */
package net.zallenor.swptf;

import com.mojang.text2speech.Narrator;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;
import net.zallenor.swptf.event.KeyInputHandler;
import net.zallenor.swptf.item.geckolib_item.client.lightsaber.trail.SaberTrailRenderer;
import net.zallenor.swptf.networking.receiver.client.SyncTelekinesisReceiver;
import net.zallenor.swptf.particle.ModParticles;
import net.zallenor.swptf.particle.client.ForceOrbBlue;
import net.zallenor.swptf.particle.client.ForceOrbGray;
import net.zallenor.swptf.particle.client.ForceOrbRed;
import net.zallenor.swptf.particle.client.LightsaberTrailOrb;

public class STARWARSProjectTheForceSWPTFClient implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		// Logs through Narrator.LOGGER rather than the mod's LOGGER, so the name printed is that
		// logger's, not swptf.
		Narrator.LOGGER.info("Starting initialize Client in " + Narrator.LOGGER.getName() + " mod.");

		// EVENT
		KeyInputHandler.register();

		// RECEIVERS
		SyncTelekinesisReceiver.register();

		//RENDERS
		SaberTrailRenderer.register();

		//PARTICLES
		ParticleFactoryRegistry.getInstance().register(ModParticles.FORCE_ORB_BLUE, ForceOrbBlue.Factory::new);
		// Factory::new is passed as the factory, so each particle class builds its factory from
		// the sprite set Fabric supplies for that type.
		ParticleFactoryRegistry.getInstance().register(ModParticles.FORCE_ORB_GRAY, ForceOrbGray.Factory::new);
		ParticleFactoryRegistry.getInstance().register(ModParticles.FORCE_ORB_RED, ForceOrbRed.Factory::new);
		ParticleFactoryRegistry.getInstance().register(ModParticles.LIGHTSABER_TRAIL_ORB, LightsaberTrailOrb.Factory::new);


	}
}
