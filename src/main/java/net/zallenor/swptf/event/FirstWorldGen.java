/*
 * Performs scoreboard setup driven by a world flag: at the end of every server tick it reads the
 * WORLD_EVENT_ACTIVE attachment on the world returned by method_30002. While that flag is true, it
 * clears it and creates three teams, SWPTFGlowRed, SWPTFGlowGray and SWPTFGlowBlue, each given a
 * formatting colour.
 */
package net.zallenor.swptf.event;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_124;
import net.minecraft.class_268;
import net.minecraft.class_269;
import net.minecraft.class_3218;
import net.minecraft.server.MinecraftServer;
import net.zallenor.swptf.variable.FirstWorldGenCapability;

public final class FirstWorldGen {

    private FirstWorldGen() {}

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(FirstWorldGen::onServerTick);
    }

    private static void onServerTick(MinecraftServer server) {
        class_3218 serverWorld = server.method_30002();
        boolean worldEvent = serverWorld.getAttachedOrCreate(FirstWorldGenCapability.WORLD_EVENT_ACTIVE);
        if (worldEvent) {

            // The flag is cleared before the teams are created, so the block runs once per time
            // the flag is set rather than on every tick.
            serverWorld.setAttached(FirstWorldGenCapability.WORLD_EVENT_ACTIVE, false);
            class_269 scoreboard = server.method_3845();
            class_268 SWPTFGlowRed = scoreboard.method_1171("SWPTFGlowRed");
            class_268 SWPTFGlowGray = scoreboard.method_1171("SWPTFGlowGray");
            class_268 SWPTFGlowBlue = scoreboard.method_1171("SWPTFGlowBlue");
            SWPTFGlowRed.method_1141(class_124.field_1079);
            SWPTFGlowBlue.method_1141(class_124.field_1075);
            SWPTFGlowGray.method_1141(class_124.field_1080);
        }

    }
}
