// Stand-in for Fabric API's FabricDataGenerator, written for this mod's stand-in host.
package net.fabricmc.fabric.api.datagen.v1;

/** The data generator handed to the datagen entrypoint; the mod adds no providers to it. */
public class FabricDataGenerator {
}
