/*
 * Defines four persistent player attachments and a copy handler for when a player instance is
 * replaced. Each attachment registers as the class loads. register() must also be called so that
 * the copy handler is hooked. The handler carries SIDE_FORCE to the new player. It then resolves
 * the stored held-entity UUID text in the old player's world and clears two flags on that entity
 * and on each entity it returns from method_5685.
 */
package net.zallenor.swptf.variable;

import com.mojang.serialization.Codec;

import java.util.UUID;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;
import net.minecraft.class_1297;
import net.minecraft.class_2960;
import net.zallenor.swptf.STARWARSProjectTheForceSWPTF;

public final class PlayerCapability{

    private PlayerCapability(){
    }

    public static final AttachmentType<Boolean> IS_TELEKINESIS =
            AttachmentRegistry.<Boolean>builder()
                    .persistent(Codec.BOOL)
                    .initializer(() -> false)
                    .buildAndRegister(class_2960.method_60655("swptf", "is_telekinesis"));
    /**
     * The held entity is kept as text. The empty default means none is held, and UUID.fromString
     * rejects it with IllegalArgumentException.
     */
    public static final AttachmentType<String> ENTITY_TELEKINESIS_UUID =
            AttachmentRegistry.<String>builder()
                    .persistent(Codec.STRING)
                    .initializer(() -> "")
                    .buildAndRegister(class_2960.method_60655("swptf", "entity_telekinesis_uuid"));
    public static final AttachmentType<Integer> SIDE_FORCE =
            AttachmentRegistry.<Integer>builder()
                    .persistent(Codec.INT)
                    .initializer(() -> 0)
                    .buildAndRegister(class_2960.method_60655("swptf", "side_force"));
    public static final AttachmentType<Double> BLOCK_DISTANCE =
            AttachmentRegistry.<Double>builder()
                    .persistent(Codec.DOUBLE)
                    .initializer(() -> 3.0)
                    .buildAndRegister(class_2960.method_60655("swptf", "block_distance"));

    public static void register() {
        // Копирование данных игрока в новый экземпляр и сброс состояния удерживаемой сущности
        ServerPlayerEvents.COPY_FROM.register((oldPlayer, newPlayer, alive) -> {
            // This runs before the UUID parse, so the side force is carried over even when that
            // parse fails. If the old player has no value, getAttachedOrCreate first creates the
            // default 0.
            newPlayer.setAttached(SIDE_FORCE, oldPlayer.getAttachedOrCreate(SIDE_FORCE));
            try {
                // A null lookup, such as when the entity no longer exists in that world, skips the
                // reset. The line below repeats the same lookup to get the entity.
                if (oldPlayer.method_51469().method_14190(UUID.fromString(oldPlayer.getAttachedOrCreate(ENTITY_TELEKINESIS_UUID))) != null) {
                    class_1297 telekinesisEntity = oldPlayer.method_51469().method_14190(UUID.fromString(oldPlayer.getAttachedOrCreate(ENTITY_TELEKINESIS_UUID)));
                    // Both flags are set to false on the held entity and then on every entity in
                    // its method_5685 list.
                    telekinesisEntity.method_5875(false);
                    telekinesisEntity.method_5834(false);
                    for (class_1297 passengerEntity : telekinesisEntity.method_5685()) {
                        passengerEntity.method_5875(false);
                        passengerEntity.method_5834(false);
                    }
                }
            } catch (IllegalArgumentException e) {
                // Reached when the stored text is the empty default or otherwise not a valid UUID.
                // The side force was already copied.
                STARWARSProjectTheForceSWPTF.LOGGER.error("[SWPTF]: Failed to parse telekinesis UUID on player death");
            }
        });
    }
}
