/*
 * Builds and registers the mod's lightsaber item when the class initializes, with default string
 * values for its emitter, switch, grip, pommel and blade components. registerModItems only logs,
 * but calling it loads the class, which runs that registration.
 */
package net.zallenor.swptf.item;

import com.mojang.text2speech.Narrator;

import net.minecraft.class_1792;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.zallenor.swptf.data_component.ModDataComponentTypes;
import net.zallenor.swptf.item.geckolib_item.GeoLightSaber;

public class ModItems {


    /**
     * Each component string names a bone in the lightsaber model, which the model uses to pick the
     * hilt parts and blade to show.
     */
    public static final class_1792 LIGHTSABER = registerItem("lightsaber", new GeoLightSaber(new class_1792.class_1793().method_7889(1)
            .method_57349(ModDataComponentTypes.EMITTER,"jaro_tapal_emitter")
            .method_57349(ModDataComponentTypes.SWITCH,"jaro_tapal_switch")
            .method_57349(ModDataComponentTypes.GRIP,"jaro_tapal_grip")
            .method_57349(ModDataComponentTypes.POMMEL,"jaro_tapal_pommel")
            .method_57349(ModDataComponentTypes.BLADE,"blade_blue")));

    private static class_1792 registerItem(String name, class_1792 item){
    // Builds the id from the swptf namespace and the given name, e.g. swptf:lightsaber, and stores
    // the registry call's result in the static field.
    return class_2378.method_10230(class_7923.field_41178, class_2960.method_60655("swptf", name), item);

    }

    public static void registerModItems(){
        Narrator.LOGGER.info("registering Items in " + Narrator.LOGGER.getName() + " mod.");
    }
}
