// Stand-in for Minecraft's class_3218 (ServerWorld), written for this mod's stand-in host.
package net.minecraft;

import java.util.Random;
import java.util.UUID;

import net.minecraft.server.MinecraftServer;

/** The server's overworld. */
public class class_3218 extends class_1937 {
    private final MinecraftServer server;
    private final Random random = new Random();

    public class_3218(MinecraftServer server) {
        this.server = server;
    }

    public MinecraftServer method_8503() {
        return server;
    }

    public class_269 method_8428() {
        return server.method_3845();
    }

    public class_1297 method_14190(UUID uuid) {
        return entities.stream().filter(e -> !e.method_31481() && e.method_5667().equals(uuid)).findFirst().orElse(null);
    }

    /** Sends the spawn to the players in this world; the joined client makes count particles spread by the deltas. */
    public <T extends class_2394> int method_14199(T effect, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        int sent = 0;
        class_310 client = class_310.method_1551();
        for (class_3222 player : server.method_3760().method_14571()) {
            // No distance limit here; Minecraft sends only to players near the spot.
            if (player.method_51469() != this || client == null || !client.isConnectedTo(player)) continue;
            sent++;
            for (int i = 0; i < count; i++) {
                client.field_1713.method_3056(effect, x + random.nextGaussian() * dx, y + random.nextGaussian() * dy, z + random.nextGaussian() * dz,
                        random.nextGaussian() * speed, random.nextGaussian() * speed, random.nextGaussian() * speed);
            }
        }
        return sent;
    }
}
