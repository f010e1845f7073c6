/*
 * Common mod entrypoint, which Fabric runs on both client and server to set up everything the two
 * sides share. onInitialize first registers event handlers and the two commands. It then registers
 * the items, particle types, the block and the item data component types through their holder
 * classes. Next it declares the network payload types with their codecs: four sent client to
 * server and one sent server to client. Last, it binds server-side receivers for three of the four
 * client-sent payloads.
 */
package net.zallenor.swptf;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.networking.v1.PayloadTypeRegistry;
import net.fabricmc.loader.api.FabricLoader;
import net.zallenor.swptf.block.ModBlocks;
import net.zallenor.swptf.command.ChangeForceSide;
import net.zallenor.swptf.command.SaberCustomizationCommand;
import net.zallenor.swptf.data_component.ModDataComponentTypes;
import net.zallenor.swptf.event.FirstWorldGen;
import net.zallenor.swptf.event.ForceTickHandler;
import net.zallenor.swptf.item.ModItems;
import net.zallenor.swptf.networking.payload.LightsaberParticlePayload;
import net.zallenor.swptf.networking.payload.SyncTelekinesisPayload;
import net.zallenor.swptf.networking.payload.TelekinesisPayload;
import net.zallenor.swptf.networking.payload.TelekinesisScrollDownPayload;
import net.zallenor.swptf.networking.payload.TelekinesisScrollUpPayload;
import net.zallenor.swptf.networking.receiver.LightsaberParticleReceiver;
import net.zallenor.swptf.networking.receiver.TelekinesisReceiver;
import net.zallenor.swptf.networking.receiver.TelekinesisScrollDownReceiver;
import net.zallenor.swptf.networking.receiver.TelekinesisScrollUpReceiver;
import net.zallenor.swptf.particle.ModParticles;
import net.zallenor.swptf.variable.FirstWorldGenCapability;
import net.zallenor.swptf.variable.PlayerCapability;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class STARWARSProjectTheForceSWPTF implements ModInitializer {
	/**
	 * Namespace for every identifier the mod registers, for example swptf:ilum_stone_block in
	 * ModBlocks, and also the name given to LOGGER.
	 */
	public static final String MOD_ID = "swptf";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		// LOGGER was created from MOD_ID, so getName() prints swptf here.
		LOGGER.info("Starting initialize in " + LOGGER.getName() + " mod.");

		// CLIENT AND SERVER
		LOGGER.info("Client & Server :");
		// EVENTS
		ForceTickHandler.register();
        ChangeForceSide.register();
        FirstWorldGenCapability.register();
		FirstWorldGen.register();
        PlayerCapability.register();

		// Unlike ChangeForceSide, which adds its own callback inside register(), this command is
		// attached here; the lambda runs whenever a command dispatcher is built.
		CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> SaberCustomizationCommand.register(dispatcher));

		//ITEMS
		ModItems.registerModItems();

		//PARTICLES
		ModParticles.register();

		//BLOCKS
		ModBlocks.registerModBlocks();

		//DataComponent
		ModDataComponentTypes.registerDataComponentTypes();

		//PAYLOADS
		PayloadTypeRegistry.playC2S().register(TelekinesisPayload.ID, TelekinesisPayload.CODEC);
		// playC2S types are for packets sent from client to server; both sides need the same ID
		// and codec to encode and decode them.
		PayloadTypeRegistry.playC2S().register(LightsaberParticlePayload.ID, LightsaberParticlePayload.CODEC);
		PayloadTypeRegistry.playC2S().register(TelekinesisScrollDownPayload.ID, TelekinesisScrollDownPayload.CODEC);
		PayloadTypeRegistry.playC2S().register(TelekinesisScrollUpPayload.ID, TelekinesisScrollUpPayload.CODEC);

		// The only server-to-client type; its receiver is registered in the client entrypoint, not
		// here.
		PayloadTypeRegistry.playS2C().register(SyncTelekinesisPayload.ID, SyncTelekinesisPayload.CODEC);

		//C2Sreceivers
		LightsaberParticleReceiver.register();
		// Receivers come after the payload declarations above, because Fabric's networking API
		// expects a payload type to be registered before a handler for it is added.
		TelekinesisReceiver.register();
		TelekinesisScrollUpReceiver.register();
		TelekinesisScrollDownReceiver.register();



		// ONLY SERVER
		LOGGER.info("Server :");
		if (FabricLoader.getInstance().getEnvironmentType() == EnvType.SERVER) {}


		// ONLY CLIENT
		LOGGER.info("Client :");
		if (FabricLoader.getInstance().getEnvironmentType() == EnvType.CLIENT) {}

	}
}
