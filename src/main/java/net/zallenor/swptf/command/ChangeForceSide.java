/*
 * Registers the command SWPTFchangeForceSide <sideForceIdentifier>, gated by method_9259(2), which
 * stores the given integer on the running player as the PlayerCapability.SIDE_FORCE attachment.
 * The value is not range-checked: SWPTFchangeForceSide 7 stores 7, and negative numbers pass too.
 */
package net.zallenor.swptf.command;

import com.mojang.brigadier.arguments.IntegerArgumentType;

import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_1297;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_2561;
import net.minecraft.class_3222;
import net.zallenor.swptf.variable.PlayerCapability;

public final class ChangeForceSide {

    /**
     * Only static members are used, so instances are blocked.
     */
    private ChangeForceSide() {
    }

    /**
     * Must be called during mod initialization so the callback is in place before the server
     * builds its command dispatcher; the common entrypoint does this.
     */
    public static void register() {
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(class_2170.method_9247("SWPTFchangeForceSide")
                .requires(source -> source.method_9259(2))
                .then(class_2170.method_9244("sideForceIdentifier", IntegerArgumentType.integer())
                        .executes(context -> {
                            class_2168 source = context.getSource();
                            // This is null for sources with no entity; instanceof is false for
                            // null, so those sources fall to the error branch.
                            class_1297 entity = source.method_9228();

                            if (entity instanceof class_3222 player) {
                                int sideForceIdentifier = IntegerArgumentType.getInteger(context, "sideForceIdentifier");
                                player.setAttached(PlayerCapability.SIDE_FORCE, sideForceIdentifier);
                            } else {
                                source.method_9213(class_2561.method_43470("This command can execute ONLY for player."));
                            }

                            // Both branches return 1, so the error case still reports one success
                            // to the dispatcher.
                            return 1;
                        })
                )
        ));
    }
}
