// Stand-in for Fabric API's DataGeneratorEntrypoint, written for this mod's stand-in host.
package net.fabricmc.fabric.api.datagen.v1;

/** The "fabric-datagen" entrypoint. */
public interface DataGeneratorEntrypoint {
    void onInitializeDataGenerator(FabricDataGenerator fabricDataGenerator);
}
