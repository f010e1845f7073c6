/*
 * Holds the mod's one block and registers it, together with a companion entry of the same name in
 * a second registry, when the class is first loaded. The common entrypoint loads it by calling
 * registerModBlocks, which then adds the block to a creative item group.
 */
package net.zallenor.swptf.block;

import com.mojang.text2speech.Narrator;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.zallenor.swptf.STARWARSProjectTheForceSWPTF;

public class ModBlocks {
    public static final class_2248 ILUM_STONE = registerBlock("ilum_stone_block", new class_2248(class_4970.class_2251.method_9637()));




    private static class_2248 registerBlock(String name, class_2248 block){
        registerBlockItem(name, block);
        // method_10230 returns the value it registered, so ILUM_STONE holds the registered
        // instance; the companion from registerBlockItem goes in first under the same identifier,
        // swptf:ilum_stone_block.
        return class_2378.method_10230(class_7923.field_41175, class_2960.method_60655(STARWARSProjectTheForceSWPTF.MOD_ID, name), block);
    }

    private static void registerBlockItem(String name, class_2248 block){
        class_2378.method_10230(class_7923.field_41178, class_2960.method_60655(STARWARSProjectTheForceSWPTF.MOD_ID, name),
                new class_1747(block  , new class_1792.class_1793()));
    }

    public static void registerModBlocks() {
        Narrator.LOGGER.info("registering Items in " + Narrator.LOGGER.getName() + " mod.");

        // The listener fills the group's entries when that group is built, not now; ILUM_STONE is
        // already registered because the static field was set when this class loaded.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40195).register(entries -> {
            entries.method_45421(ILUM_STONE);
        });
    }
}
