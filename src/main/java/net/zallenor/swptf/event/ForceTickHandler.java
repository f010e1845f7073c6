/*
 * Drives the server side of telekinesis: once registered, each server tick visits every online
 * player whose IS_TELEKINESIS attachment is true and pulls the entity named by their stored UUID
 * toward a point ahead of their eyes. The player's attachments carry all state between ticks: the
 * flag, the target UUID, the hold distance and the side value that picks the particle colour. Each
 * tick sets the entity's velocity and emits particles around it and its passengers. The hold ends,
 * with the flag synced to the client, when method_5626 reports true for the player or when a
 * NullPointerException is thrown.
 */
package net.zallenor.swptf.event;

import com.mojang.text2speech.Narrator;

import java.util.UUID;
import java.util.concurrent.ThreadLocalRandom;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_243;
import net.minecraft.class_3222;
import net.minecraft.server.MinecraftServer;
import net.zallenor.swptf.networking.payload.SyncTelekinesisPayload;
import net.zallenor.swptf.particle.ModParticles;
import net.zallenor.swptf.variable.PlayerCapability;

public final class ForceTickHandler {

    private ForceTickHandler() {}

    public static void register() {
        ServerTickEvents.END_SERVER_TICK.register(ForceTickHandler::onServerTick);
    }

    private static void onServerTick(MinecraftServer server) {
        for (class_3222 player : server.method_3760().method_14571()) {
            boolean isTelekinesisActive = player.getAttachedOrCreate(PlayerCapability.IS_TELEKINESIS);
            if (isTelekinesisActive) {
                tickTelekinesis(player);
            }
        }
    }

    /**
     * The flag is rechecked here, and the whole body runs inside a try so that a null reached
     * during the tick ends the hold instead of escaping the tick handler.
     */
    private static void tickTelekinesis(class_3222 player) {
        if (player.getAttachedOrCreate(PlayerCapability.IS_TELEKINESIS)) {
            try {
                String entityUUID = player.getAttachedOrCreate(PlayerCapability.ENTITY_TELEKINESIS_UUID);
                if (entityUUID != "") {
                    int sideForce = player.getAttachedOrCreate(PlayerCapability.SIDE_FORCE);
                    double speedFactor = 0.3;
                    double blockDistance = player.getAttachedOrCreate(PlayerCapability.BLOCK_DISTANCE);
                    // If no entity with this UUID is found, telekinesisEntity is null and its
                    // first use below throws into the NullPointerException handler, which ends the
                    // hold.
                    class_1297 telekinesisEntity = player.method_51469().method_14190(UUID.fromString(entityUUID));
                    class_243 eyePos = player.method_33571();
                    class_243 lookVec = player.method_5828(1.0F);
                    // The target is blockDistance blocks along the look direction from the eyes;
                    // e.g. a distance of 3 looking level puts it 3 blocks straight ahead at eye
                    // height.
                    class_243 targetPos = eyePos.method_1019(lookVec.method_1021(blockDistance));
                    // Jitter half-range is height times width squared over 8; e.g. 0.6 wide and
                    // 1.8 tall gives 0.081, so each axis shifts by a random value in [-0.081,
                    // 0.081).
                    double maxRandom = (double) (telekinesisEntity.method_17682() * telekinesisEntity.method_17681() * telekinesisEntity.method_17681()) / 8.0F;
                    double minRandom = 0.0F - (double) (telekinesisEntity.method_17682() * telekinesisEntity.method_17681() * telekinesisEntity.method_17681()) / 8.0F;
                    // Caps jitter at one block per axis; e.g. 2 wide and 4 tall gives 2.0, cut to
                    // 1.0.
                    if (maxRandom > 1.0) {
                        maxRandom = 1.0;
                        minRandom = -1.0;
                    }

                    targetPos = new class_243(targetPos.field_1352 + ThreadLocalRandom.current().nextDouble(minRandom, maxRandom), targetPos.field_1351 + ThreadLocalRandom.current().nextDouble(minRandom, maxRandom), targetPos.field_1350 + ThreadLocalRandom.current().nextDouble(minRandom, maxRandom));
                    // Measures from the middle of the entity's height, so its centre rather than
                    // its feet settles on the target.
                    class_243 entityPos = new class_243(telekinesisEntity.method_19538().field_1352, telekinesisEntity.method_19538().field_1351 + telekinesisEntity.method_17682() / 2.0F, telekinesisEntity.method_19538().field_1350);
                    class_243 direction = targetPos.method_1020(entityPos);
                    double distance = direction.method_1033();
                    class_243 velocity;
                    // Speed is 0.3 times the remaining distance, e.g. 4 blocks away gives 1.2 per
                    // tick, so the pull eases off near the target.
                    if (distance < 0.1) {
                        velocity = direction.method_1021(speedFactor);
                    } else {
                        velocity = direction.method_1029().method_1021(distance * speedFactor);
                    }

                    double maxSpeed = 1.5;
                    // Caps speed at 1.5 along the same direction; e.g. 6 blocks away would give
                    // 1.8 and is cut to 1.5.
                    if (velocity.method_1033() > maxSpeed) {
                        velocity = velocity.method_1029().method_1021(maxSpeed);
                    }

                    telekinesisEntity.method_18799(velocity);
                    // These flags and the zeroed field_6017 are reapplied every tick while held;
                    // the release branch sets method_5875 and method_5834 back to false.
                    telekinesisEntity.field_6037 = true;
                    telekinesisEntity.method_5875(true);
                    telekinesisEntity.field_6017 = 0.0F;
                    double width = telekinesisEntity.method_17681() / 2.0F;
                    double height = telekinesisEntity.method_17682() / 2.0F;

                    int particleOnOneCube = 25;
                    int maxParticle = 100;
                    // width and height are halves, so width*width*height*8 is the full box volume;
                    // at 25 per unit, a 0.6 by 1.8 entity gets (int) 16.2 = 16, and volume 4 or
                    // more hits the 100 cap.
                    int particleCount = (int) ((width * width * height * 8) * particleOnOneCube);
                    if (particleCount > maxParticle) {
                        particleCount = maxParticle;
                    }
                    // sideForce 1, 2 and 3 choose blue, gray and red orbs; any other value spawns
                    // nothing but the entity still moves. Each passenger gets its own burst sized
                    // by the same rule.
                    switch (sideForce) {
                        case 1:
                            player.method_51469().method_14199(ModParticles.FORCE_ORB_BLUE, telekinesisEntity.method_23317(), telekinesisEntity.method_23318() + height, telekinesisEntity.method_23321(), particleCount, width, height, width, 1.0);
                            for (class_1297 passengerEntity : telekinesisEntity.method_5685()) {
                                double widthPassenger = passengerEntity.method_17681() / 2.0F;
                                double heightPassenger = passengerEntity.method_17682() / 2.0F;
                                int particleCountPassenger = (int) ((widthPassenger * widthPassenger * heightPassenger * 8) * particleOnOneCube);
                                if (particleCountPassenger > maxParticle) {
                                    particleCountPassenger = maxParticle;
                                }
                                player.method_51469().method_14199(ModParticles.FORCE_ORB_BLUE, passengerEntity.method_23317(), passengerEntity.method_23318() + heightPassenger, passengerEntity.method_23321(), particleCountPassenger, widthPassenger, heightPassenger, widthPassenger, 1.0);
                            }

                            break;
                        case 2:
                            player.method_51469().method_14199(ModParticles.FORCE_ORB_GRAY, telekinesisEntity.method_23317(), telekinesisEntity.method_23318() + height, telekinesisEntity.method_23321(), particleCount, width, height, width, 1.0);
                            for (class_1297 passengerEntity : telekinesisEntity.method_5685()) {
                                double widthPassenger = passengerEntity.method_17681() / 2.0F;
                                double heightPassenger = passengerEntity.method_17682() / 2.0F;
                                int particleCountPassenger = (int) ((widthPassenger * widthPassenger * heightPassenger * 8) * particleOnOneCube);
                                if (particleCountPassenger > maxParticle) {
                                    particleCountPassenger = maxParticle;
                                }
                                player.method_51469().method_14199(ModParticles.FORCE_ORB_GRAY, passengerEntity.method_23317(), passengerEntity.method_23318() + heightPassenger, passengerEntity.method_23321(), particleCountPassenger, widthPassenger, heightPassenger, widthPassenger, 1.0);
                            }
                            break;
                        case 3:
                            player.method_51469().method_14199(ModParticles.FORCE_ORB_RED, telekinesisEntity.method_23317(), telekinesisEntity.method_23318() + height, telekinesisEntity.method_23321(), particleCount, width, height, width, 1.0);
                            for (class_1297 passengerEntity : telekinesisEntity.method_5685()) {
                                double widthPassenger = passengerEntity.method_17681() / 2.0F;
                                double heightPassenger = passengerEntity.method_17682() / 2.0F;
                                int particleCountPassenger = (int) ((widthPassenger * widthPassenger * heightPassenger * 8) * particleOnOneCube);
                                if (particleCountPassenger > maxParticle) {
                                    particleCountPassenger = maxParticle;
                                }
                                player.method_51469().method_14199(ModParticles.FORCE_ORB_RED, passengerEntity.method_23317(), passengerEntity.method_23318() + heightPassenger, passengerEntity.method_23321(), particleCountPassenger, widthPassenger, heightPassenger, widthPassenger, 1.0);
                            }
                            break;
                        default:
                            break;
                    }

                    // Ends the hold when method_5626 reports true for the player: the flag is
                    // cleared and synced, the entity and each passenger get both flags set false,
                    // and the UUID is blanked.
                    if (telekinesisEntity.method_5626(player)) {
                        player.setAttached(PlayerCapability.IS_TELEKINESIS, false);
                        ServerPlayNetworking.send(player, new SyncTelekinesisPayload(player.getAttachedOrCreate(PlayerCapability.IS_TELEKINESIS)));
                        telekinesisEntity.method_5875(false);
                        telekinesisEntity.method_5834(false);
                        for (class_1297 passengerEntity : telekinesisEntity.method_5685()) {
                            passengerEntity.method_5875(false);
                            passengerEntity.method_5834(false);
                        }
                        player.setAttached(PlayerCapability.ENTITY_TELEKINESIS_UUID, "");
                    }
                }
            } catch (NullPointerException e) {
                // Any NullPointerException in the block lands here; it clears the flag, sends it
                // to the client and blanks the stored UUID so later ticks stop acting on it.
                Narrator.LOGGER.error("[SWPTF]: java.lang.NullPointerException: Cannot invoke \"net.minecraft.entity.Entity.getPos()\" because \"telekinesisEntity\" is null");
                player.setAttached(PlayerCapability.IS_TELEKINESIS, false);
                ServerPlayNetworking.send(player, new SyncTelekinesisPayload(player.getAttachedOrCreate(PlayerCapability.IS_TELEKINESIS)));
                player.setAttached(PlayerCapability.ENTITY_TELEKINESIS_UUID, "");
            }
        }
    }
}
