/*
 * Builds the SWPTFsaberCustom command, which writes a chosen group name onto a held item stack.
 * Each of eleven literal subcommands takes one groupName word and calls changeSaberPart with its
 * own literal as saberPart. The switch there maps that literal to the data component for the same
 * part and stores groupName on the stack in slot class_1304.field_6173. The literals in the tree
 * and the case labels must stay identical, because a subcommand whose string has no case ends in
 * the default branch.
 */
package net.zallenor.swptf.command;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.text2speech.Narrator;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3222;
import net.zallenor.swptf.data_component.ModDataComponentTypes;

public class SaberCustomizationCommand {
    /**
     * Called from the CommandRegistrationCallback in the common entrypoint; with no requires
     * clause, any source may run it. StringArgumentType.word() takes one unquoted word, so
     * groupName has no spaces; for example SWPTFsaberCustom grip_two hilt_a ends up as
     * changeSaberPart(source, "hilt_a", "grip_two").
     */
    public static void register(CommandDispatcher<class_2168> dispatcher) {
        dispatcher.register(class_2170.method_9247("SWPTFsaberCustom")
                .then(class_2170.method_9247("emitter")
                        .then(class_2170.method_9244("groupName", StringArgumentType.word())
                                .executes(context -> changeSaberPart(context.getSource(), StringArgumentType.getString(context, "groupName"),"emitter"))))
                .then(class_2170.method_9247("switch")
                        .then(class_2170.method_9244("groupName", StringArgumentType.word())
                                .executes(context -> changeSaberPart(context.getSource(), StringArgumentType.getString(context, "groupName"), "switch"))))
                .then(class_2170.method_9247("grip")
                        .then(class_2170.method_9244("groupName", StringArgumentType.word())
                                .executes(context -> changeSaberPart(context.getSource(), StringArgumentType.getString(context, "groupName"), "grip"))))
                .then(class_2170.method_9247("pommel")
                        .then(class_2170.method_9244("groupName", StringArgumentType.word())
                                .executes(context -> changeSaberPart(context.getSource(), StringArgumentType.getString(context, "groupName"), "pommel"))))
                .then(class_2170.method_9247("vents")
                        .then(class_2170.method_9244("groupName", StringArgumentType.word())
                                .executes(context -> changeSaberPart(context.getSource(), StringArgumentType.getString(context, "groupName"), "vents"))))
                .then(class_2170.method_9247("grip_two")
                        .then(class_2170.method_9244("groupName", StringArgumentType.word())
                                .executes(context -> changeSaberPart(context.getSource(), StringArgumentType.getString(context, "groupName"), "grip_two"))))
                .then(class_2170.method_9247("switch_two")
                        .then(class_2170.method_9244("groupName", StringArgumentType.word())
                                .executes(context -> changeSaberPart(context.getSource(), StringArgumentType.getString(context, "groupName"), "switch_two"))))
                .then(class_2170.method_9247("emitter_two")
                        .then(class_2170.method_9244("groupName", StringArgumentType.word())
                                .executes(context -> changeSaberPart(context.getSource(), StringArgumentType.getString(context, "groupName"), "emitter_two"))))
                .then(class_2170.method_9247("pommel_two")
                        .then(class_2170.method_9244("groupName", StringArgumentType.word())
                                .executes(context -> changeSaberPart(context.getSource(), StringArgumentType.getString(context, "groupName"), "pommel_two"))))
                .then(class_2170.method_9247("blade")
                        .then(class_2170.method_9244("groupName", StringArgumentType.word())
                                .executes(context -> changeSaberPart(context.getSource(), StringArgumentType.getString(context, "groupName"), "blade"))))
                .then(class_2170.method_9247("blade_two")
                        .then(class_2170.method_9244("groupName", StringArgumentType.word())
                                .executes(context -> changeSaberPart(context.getSource(), StringArgumentType.getString(context, "groupName"), "blade_two"))))
        );
    }

    /**
     * Returns 1 when a component was set and 0 from the default branch; a CommandSyntaxException
     * raised inside is not caught here and propagates to the dispatcher.
     */
    private static int changeSaberPart(class_2168 source, String groupName, String saberPart) throws CommandSyntaxException {

        class_3222 player = source.method_44023();
        // No check is made on what the stack holds; the component is written to whatever item is
        // in that slot.
        class_1799 mainHandItem = player.method_6118(class_1304.field_6173);

        switch (saberPart) {
            case "emitter" -> {
                // method_57379 sets the component on the stack, replacing any earlier value for
                // that part, so rerunning with another groupName swaps it.
                mainHandItem.method_57379(ModDataComponentTypes.EMITTER, groupName);
                // Every case logs the part and the new group through Narrator.LOGGER and returns 1
                // as the command's success count.
                Narrator.LOGGER.info("[SWPTF]: " + saberPart + " change on " + groupName);
                return 1;
            }

            case "switch" -> {
                mainHandItem.method_57379(ModDataComponentTypes.SWITCH, groupName);
                Narrator.LOGGER.info("[SWPTF]: " + saberPart + " change on " + groupName);
                return 1;
            }

            case "grip" -> {
                mainHandItem.method_57379(ModDataComponentTypes.GRIP, groupName);
                Narrator.LOGGER.info("[SWPTF]: " + saberPart + " change on " + groupName);
                return 1;
            }

            case "pommel" -> {
                mainHandItem.method_57379(ModDataComponentTypes.POMMEL, groupName);
                Narrator.LOGGER.info("[SWPTF]: " + saberPart + " change on " + groupName);
                return 1;
            }

            case "vents" -> {
                mainHandItem.method_57379(ModDataComponentTypes.VENTS, groupName);
                Narrator.LOGGER.info("[SWPTF]: " + saberPart + " change on " + groupName);
                return 1;
            }

            // The _two parts write to their own components (GRIP_TWO, SWITCH_TWO, EMITTER_TWO,
            // POMMEL_TWO, BLADE_TWO), so a second set of parts is stored apart from the first and
            // the two can differ.
            case "grip_two" -> {
                mainHandItem.method_57379(ModDataComponentTypes.GRIP_TWO, groupName);
                Narrator.LOGGER.info("[SWPTF]: " + saberPart + " change on " + groupName);
                return 1;
            }

            case "switch_two" -> {
                mainHandItem.method_57379(ModDataComponentTypes.SWITCH_TWO, groupName);
                Narrator.LOGGER.info("[SWPTF]: " + saberPart + " change on " + groupName);
                return 1;
            }

            case "emitter_two" -> {
                mainHandItem.method_57379(ModDataComponentTypes.EMITTER_TWO, groupName);
                Narrator.LOGGER.info("[SWPTF]: " + saberPart + " change on " + groupName);
                return 1;
            }

            case "pommel_two" -> {
                mainHandItem.method_57379(ModDataComponentTypes.POMMEL_TWO, groupName);
                Narrator.LOGGER.info("[SWPTF]: " + saberPart + " change on " + groupName);
                return 1;
            }

            // blade and blade_two follow the same pattern; their values are stored as plain
            // strings like the hilt parts.
            case "blade" -> {
                mainHandItem.method_57379(ModDataComponentTypes.BLADE, groupName);
                Narrator.LOGGER.info("[SWPTF]: " + saberPart + " change on " + groupName);
                return 1;
            }

            case "blade_two" -> {
                mainHandItem.method_57379(ModDataComponentTypes.BLADE_TWO, groupName);
                Narrator.LOGGER.info("[SWPTF]: " + saberPart + " change on " + groupName);
                return 1;
            }

            // Reached only for a saberPart without a case; every literal registered in register()
            // has one, so the command routes never get here. When reached, it logs an error and
            // returns 0.
            default -> {
                Narrator.LOGGER.error("[SWPTF]: There is no lightsaber in main hand");
                return 0;
            }
        }
    }
}
