/*
 * Handles telekinesis key actions from a client as a task on the player's server. A "short_press"
 * from a player whose SIDE_FORCE is nonzero toggles: if IS_TELEKINESIS is set it releases the held
 * entity, otherwise it searches up to 64 blocks along the look direction, stores the hit entity's
 * UUID string in ENTITY_TELEKINESIS_UUID and marks it and its passengers. Data containing
 * "long_press" while holding releases the entity, then uses the tick count from parsePressTicks to
 * push it toward a point ahead of the player. Each change to IS_TELEKINESIS is sent back to the
 * client in a SyncTelekinesisPayload.
 */
package net.zallenor.swptf.networking.receiver;

import com.mojang.text2speech.Narrator;

import java.util.UUID;

import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1297;
import net.minecraft.class_1675;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_269;
import net.minecraft.class_3222;
import net.minecraft.class_3966;
import net.zallenor.swptf.networking.payload.SyncTelekinesisPayload;
import net.zallenor.swptf.networking.payload.TelekinesisPayload;
import net.zallenor.swptf.variable.PlayerCapability;

public class TelekinesisReceiver {

    public static void register() {

        ServerPlayNetworking.registerGlobalReceiver(TelekinesisPayload.ID, (payload, context) ->
        {
            class_3222 player = context.player();
            player.method_5682().execute(() -> {

                String receivedData = payload.action();

                System.out.println("Server received from the player " + player.method_5477().getString() + ": " + receivedData);

                if ("short_press".equals(receivedData)) {

                    // A SIDE_FORCE of 0 ignores the short press. Values 1 to 3 also pick a glow
                    // team below, and any other nonzero value still grabs but joins no team.
                    if (player.getAttachedOrCreate(PlayerCapability.SIDE_FORCE) != 0) {

                        if (player.getAttachedOrCreate(PlayerCapability.IS_TELEKINESIS)) {

                            // This relies on IS_TELEKINESIS being set only together with a stored
                            // UUID string, because UUID.fromString throws on other text. The
                            // lookup can return null if the entity is gone, and the check below
                            // handles that.
                            class_1297 telekinesisEntity = player.method_51469().method_14190(UUID.fromString(player.getAttachedOrCreate(PlayerCapability.ENTITY_TELEKINESIS_UUID)));

                            player.setAttached(PlayerCapability.IS_TELEKINESIS, false);
                            // Sends the value just written, so the client's copy of IS_TELEKINESIS
                            // changes before the entity flags do.
                            ServerPlayNetworking.send(player, new SyncTelekinesisPayload(player.getAttachedOrCreate(PlayerCapability.IS_TELEKINESIS)));

                            if (telekinesisEntity != null) {
                                // Turns off the two flags that were set true at grab time, on the
                                // held entity and on each of its passengers.
                                telekinesisEntity.method_5875(false);
                                telekinesisEntity.method_5834(false);
                                for (class_1297 passengerEntity : telekinesisEntity.method_5685()) {
                                    passengerEntity.method_5875(false);
                                    passengerEntity.method_5834(false);
                                }
                            }

                            // Clearing the stored UUID marks that no entity is held. The next grab
                            // overwrites it.
                            player.setAttached(PlayerCapability.ENTITY_TELEKINESIS_UUID, "");

                        } else {

                            // Search reach in blocks. Its square is passed to the search as the
                            // distance limit.
                            double blockDistance = 64.0;

                            // Every grab attempt resets BLOCK_DISTANCE to 3.0, even when nothing
                            // is hit. The scroll receivers then step that value by 0.25.
                            player.setAttached(PlayerCapability.BLOCK_DISTANCE, 3.0);

                            class_243 start = player.method_33571();
                            class_243 lookVec = player.method_5828(1.0F);
                            class_243 end = start.method_1019(lookVec.method_1021(blockDistance));
                            // The player's box is stretched by the full 64-block look vector and
                            // grown by 1.0 on every side, so it covers the whole ray.
                            class_238 searchBox = player.method_5829().method_18804(lookVec.method_1021(blockDistance)).method_1014(1.0);

                            // The filter keeps only entities for which method_7325 is false and
                            // method_5863 is true. A null result means nothing qualified, and
                            // nothing is grabbed.
                            class_3966 hitResult = class_1675.method_18075(
                                    player,
                                    start,
                                    end,
                                    searchBox,
                                    entity -> !entity.method_7325() && entity.method_5863(),
                                    blockDistance * blockDistance
                            );

                            class_1297 searchedEntity = hitResult != null ? hitResult.method_17782() : null;

                            if (searchedEntity != null) {

                                class_269 scoreboard = player.method_51469().method_8428();

                                // IS_TELEKINESIS is set, synced and paired with a stored UUID only
                                // when the search hit an entity.
                                player.setAttached(PlayerCapability.IS_TELEKINESIS, true);

                                ServerPlayNetworking.send(player, new SyncTelekinesisPayload(player.getAttachedOrCreate(PlayerCapability.IS_TELEKINESIS)));

                                player.setAttached(PlayerCapability.ENTITY_TELEKINESIS_UUID, searchedEntity.method_5845());

                                int playerForceSide = player.getAttachedOrCreate(PlayerCapability.SIDE_FORCE);

                                // method_5848 runs on the target first. Both flags are then set
                                // true, and a release later sets the same two flags false.
                                searchedEntity.method_5848();
                                searchedEntity.method_5834(true);
                                searchedEntity.method_5875(true);
                                // Glow colour comes from the team matching the player's force side
                                switch (playerForceSide) {
                                    case 1 ->
                                            scoreboard.method_1172(searchedEntity.method_5845(), scoreboard.method_1153("SWPTFGlowBlue"));
                                    case 2 ->
                                            scoreboard.method_1172(searchedEntity.method_5845(), scoreboard.method_1153("SWPTFGlowGray"));
                                    case 3 ->
                                            scoreboard.method_1172(searchedEntity.method_5845(), scoreboard.method_1153("SWPTFGlowRed"));
                                }
                                // Each passenger gets the same team and both flags, so a grabbed
                                // entity and its riders are marked alike.
                                for (class_1297 passengerEntity : searchedEntity.method_5685()) {
                                    switch (playerForceSide) {
                                        case 1 ->
                                                scoreboard.method_1172(passengerEntity.method_5845(), scoreboard.method_1153("SWPTFGlowBlue"));
                                        case 2 ->
                                                scoreboard.method_1172(passengerEntity.method_5845(), scoreboard.method_1153("SWPTFGlowGray"));
                                        case 3 ->
                                                scoreboard.method_1172(passengerEntity.method_5845(), scoreboard.method_1153("SWPTFGlowRed"));
                                    }
                                    passengerEntity.method_5875(true);
                                    passengerEntity.method_5834(true);
                                }
                            }
                        }
                    }
                } else if (receivedData.contains("long_press") && player.getAttachedOrCreate(PlayerCapability.IS_TELEKINESIS)) {

                    // Same lookup and release as the short-press path; here the release happens
                    // before the tick count is checked.
                    class_1297 telekinesisEntity = player.method_51469().method_14190(UUID.fromString(player.getAttachedOrCreate(PlayerCapability.ENTITY_TELEKINESIS_UUID)));

                    player.setAttached(PlayerCapability.IS_TELEKINESIS, false);
                    ServerPlayNetworking.send(player, new SyncTelekinesisPayload(player.getAttachedOrCreate(PlayerCapability.IS_TELEKINESIS)));

                    if (telekinesisEntity != null) {
                        telekinesisEntity.method_5875(false);
                        telekinesisEntity.method_5834(false);
                        for (class_1297 passengerEntity : telekinesisEntity.method_5685()) {
                            passengerEntity.method_5875(false);
                            passengerEntity.method_5834(false);
                        }
                    }

                    player.setAttached(PlayerCapability.ENTITY_TELEKINESIS_UUID, "");

                    // Press duration in ticks is embedded after "tick_" in the received data
                    int keyPressTicks = parsePressTicks(receivedData);

                    // A bad tick count or an entity that no longer resolves stops here. The
                    // release above has already happened, so the entity is let go without a push.
                    if (keyPressTicks < 0 || telekinesisEntity == null) {
                        return;
                    }

                    // The ticks become a step from 0 to 4: more than 20 gives 4, otherwise integer
                    // division by 5, so 7 ticks gives 1, 20 gives 4 and under 5 gives 0.
                    if (keyPressTicks > 20) {
                        keyPressTicks = 4;
                    } else {
                        keyPressTicks = keyPressTicks / 5;
                    }

                    double speedFactor = 0.3;
                    // The target lies 8 blocks ahead per step, 0 to 32. At step 0 the target is
                    // the eye position itself.
                    double blockDistance = 8 * keyPressTicks;

                    class_243 eyePos = player.method_33571();

                    class_243 lookVec = player.method_5828(1.0F);

                    class_243 targetPos = eyePos.method_1019(lookVec.method_1021(blockDistance));

                    // Aims from the entity's vertical middle: its position raised by half of
                    // method_17682.
                    class_243 entityPos = new class_243(
                            telekinesisEntity.method_19538().field_1352,
                            telekinesisEntity.method_19538().field_1351 + (telekinesisEntity.method_17682() / 2.0f),
                            telekinesisEntity.method_19538().field_1350
                    );

                    class_243 direction = targetPos.method_1020(entityPos);
                    double distance = direction.method_1033();

                    class_243 velocity;
                    // Below 0.1 the direction is scaled without normalizing, which avoids a unit
                    // vector from a near-zero length. Both branches give the direction times 0.3.
                    if (distance < 0.1) {
                        velocity = direction.method_1021(speedFactor);
                    } else {
                        velocity = direction.method_1029().method_1021(distance * speedFactor);
                    }

                    // Caps the speed at 1.5. For example, a target 10 blocks away gives 3.0, which
                    // is rescaled to 1.5 along the same direction; targets under 5 blocks away are
                    // not capped.
                    double maxSpeed = 1.5;
                    if (velocity.method_1033() > maxSpeed) {
                        velocity = velocity.method_1029().method_1021(maxSpeed);
                    }

                    telekinesisEntity.method_18799(velocity);

                }
            });
        });

        // Logged once when the handler is registered, not per packet.
        Narrator.LOGGER.info("TelekinesisPayload handler is registered");
    }

    /**
     * Takes the text between the end of the first "tick_" and the last five characters. For
     * "xtick_12abcde", start is 1, end is 13 - 5 = 8 and substring(6, 8) is "12". Returns -1 if
     * the marker is missing, nothing lies between, the text is not an integer or the number is
     * negative.
     */
    private static int parsePressTicks(String data) {
        int start = data.indexOf("tick_");
        int end = data.length() - 5;
        if (start < 0 || start + 5 > end) {
            return -1;
        }
        try {
            int ticks = Integer.parseInt(data.substring(start + 5, end));
            return ticks < 0 ? -1 : ticks;
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
