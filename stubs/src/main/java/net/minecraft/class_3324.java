// Stand-in for Minecraft's class_3324 (PlayerManager), written for this mod's stand-in host.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

/** The players on the server. */
public class class_3324 {
    private final MinecraftServer server;
    private final List<class_3222> players = new ArrayList<>();

    public class_3324(MinecraftServer server) {
        this.server = server;
    }

    public List<class_3222> method_14571() {
        return players;
    }

    public class_3222 method_14602(UUID uuid) {
        return players.stream().filter(p -> p.method_5667().equals(uuid)).findFirst().orElse(null);
    }

    public void method_14570(class_3222 player) {
        players.add(player);
        player.method_51469().method_8649(player);
    }

    /** Replaces the player with a new one of the same name and UUID, copied from the old one. */
    public class_3222 method_14556(class_3222 player, boolean alive) {
        players.remove(player);
        player.method_31472();
        class_3222 fresh = new class_3222(player.method_51469(), player.method_5477().getString(), player.method_5671().level());
        fresh.method_5826(player.method_5667());
        fresh.method_14203(player, alive);
        method_14570(fresh);
        return fresh;
    }
}
