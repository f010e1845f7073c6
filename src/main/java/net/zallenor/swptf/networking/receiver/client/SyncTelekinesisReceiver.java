/*
 * Registers a client handler that copies isActive from SyncTelekinesisPayload into the
 * IS_TELEKINESIS attachment on the client's field_1724, keeping it in line with the value the
 * server's telekinesis receiver sends.
 */
package net.zallenor.swptf.networking.receiver.client;

import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.zallenor.swptf.networking.payload.SyncTelekinesisPayload;
import net.zallenor.swptf.variable.PlayerCapability;

public class SyncTelekinesisReceiver {

    public static void register() {

        ClientPlayNetworking.registerGlobalReceiver(SyncTelekinesisPayload.ID, (payload, context) -> {
            context.client().execute(() -> {
                // If field_1724 is null, the packet is dropped and nothing is stored.
                if (context.client().field_1724 != null) {
                    context.client().field_1724.setAttached(PlayerCapability.IS_TELEKINESIS, payload.isActive());
                }
            });
        });
    }
}
