/*
 * Registers a server handler for TelekinesisScrollUpPayload that logs the action text and raises
 * the player's BLOCK_DISTANCE attachment by 0.25 per packet, as a task on the player's method_5682
 * executor.
 */
package net.zallenor.swptf.networking.receiver;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_3222;
import net.zallenor.swptf.networking.payload.TelekinesisScrollUpPayload;
import net.zallenor.swptf.variable.PlayerCapability;

public class TelekinesisScrollUpReceiver {
    public static void register() {
        ServerPlayNetworking.registerGlobalReceiver(TelekinesisScrollUpPayload.ID, (payload, context) ->
        {
            class_3222 player = context.player();
            player.method_5682().execute(() -> {

                String receivedData = payload.action();

                System.out.println("Server received from the player " + player.method_5477().getString() + ": " + receivedData);

                double distanceNow = player.getAttachedOrCreate(PlayerCapability.BLOCK_DISTANCE);

                // Steps up only while the value is below 8.0. From 3.0, twenty packets reach
                // exactly 8.0, because 0.25 steps are exact in binary, and the value never goes
                // past it.
                if (distanceNow < 8.0) {
                    player.setAttached(PlayerCapability.BLOCK_DISTANCE, distanceNow + 0.25);
                }
            });
        });
    }
}
