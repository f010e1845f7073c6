/*
 * Data-generation entrypoint: when Fabric runs data generation it calls onInitializeDataGenerator,
 * which only writes a start line through Narrator's logger.
 */
package net.zallenor.swptf;

import com.mojang.text2speech.Narrator;

import net.fabricmc.fabric.api.datagen.v1.DataGeneratorEntrypoint;
import net.fabricmc.fabric.api.datagen.v1.FabricDataGenerator;

public class STARWARSProjectTheForceSWPTFDataGenerator implements DataGeneratorEntrypoint {
	@Override
	public void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator) {
		Narrator.LOGGER.info("Starting initialize Data Generator in " + Narrator.LOGGER.getName() + " mod.");

	}
}
