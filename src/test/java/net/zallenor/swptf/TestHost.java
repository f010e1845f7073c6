// Test fixture: the stand-in host's start, done once per JVM (entrypoints, the one client), with a new server per test.
package net.zallenor.swptf;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** A server with one joined player of the given permission level, and the client joined to it. */
final class TestHost {
    static final class_310 CLIENT;

    static {
        // Runs once per JVM. Main entrypoints initialise before client ones, and every TestHost
        // then shares the one client built after them.
        FabricLoader loader = FabricLoader.getInstance();
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        CLIENT = new class_310();
    }

    final MinecraftServer server = new MinecraftServer();
    final class_3222 player;

    TestHost(int permissionLevel) {
        player = new class_3222(server.method_30002(), "Player", permissionLevel);
        server.method_3760().method_14570(player);
        // Each new host joins the shared client to its own new server and player. No server is
        // carried over from an earlier host.
        CLIENT.method_1507(null);
        CLIENT.connect(server, player);
    }

    /** Runs one server tick then one client tick, the given number of times. */
    void tick(int times) {
        for (int i = 0; i < times; i++) {
            server.method_3748(() -> true);
            CLIENT.method_1574();
        }
    }

    /** Runs the line as a command the player types, and returns its result. */
    int run(String command) {
        return server.method_3734().method_44252(player.method_5671(), command);
    }
}
