// The stand-in host's start: does the part Fabric Loader and Minecraft play when a single-player world opens.
package host;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2168;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;

/** Starts the mod, a server with one operator player and the client, then runs each input line as a command that player types. */
public final class Start {
    private Start() {
    }

    public static void main(String[] args) throws IOException {
        FabricLoader loader = FabricLoader.getInstance();
        loader.getEntrypoints("main", ModInitializer.class).forEach(ModInitializer::onInitialize);
        loader.getEntrypoints("client", ClientModInitializer.class).forEach(ClientModInitializer::onInitializeClient);
        MinecraftServer server = new MinecraftServer();
        class_3222 player = new class_3222(server.method_30002(), "Player", 4);
        server.method_3760().method_14570(player);
        class_310 client = new class_310();
        client.connect(server, player);
        BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
        for (String line = input.readLine(); line != null; line = input.readLine()) {
            if (line.isBlank()) continue;
            class_2168 source = server.method_3760().method_14571().get(0).method_5671();
            int result = server.method_3734().method_44252(source, line.trim());
            System.out.println(line.trim() + " -> " + result);
            source.errors().forEach(error -> System.out.println("error: " + error.getString()));
            server.method_3748(() -> true);
            client.method_1574();
        }
    }
}
