/*
 * Registers a server handler for LightsaberParticlePayload that takes the coordinates sent by a
 * client and, as a task run through the player's method_5682 executor, passes them with the
 * LIGHTSABER_TRAIL_ORB particle type to the player's world.
 */
package net.zallenor.swptf.networking.receiver;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3218;
import net.minecraft.class_3222;
import net.zallenor.swptf.networking.payload.LightsaberParticlePayload;
import net.zallenor.swptf.particle.ModParticles;

public class LightsaberParticleReceiver {
    public static void register() {
        ServerPlayNetworking.registerGlobalReceiver(LightsaberParticlePayload.ID, (payload, context) ->
        {
            class_3222 player = context.player();
            player.method_5682().execute(() -> {
                class_3218 world = player.method_51469();
                double particleX = payload.x();
                double particleY = payload.y();
                double particleZ = payload.z();

                // The coordinates come straight from the client, so a NaN or infinite value on any
                // axis ends the task before the world is touched.
                if (!Double.isFinite(particleX) || !Double.isFinite(particleY) || !Double.isFinite(particleZ)) {
                    return;
                }

                // After the position come a count of 5, an offset of 0.01 on each axis and a final
                // 0.0.
                world.method_14199(
                        ModParticles.LIGHTSABER_TRAIL_ORB,
                        particleX, particleY, particleZ,
                        5,
                        0.01, 0.01, 0.01, 0.0
                );
            });
        });
    }
}
