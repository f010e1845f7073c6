// Stand-in for Fabric Loader's ModInitializer, written for this mod's stand-in host.
package net.fabricmc.api;

/** The "main" entrypoint. */
public interface ModInitializer {
    void onInitialize();
}
