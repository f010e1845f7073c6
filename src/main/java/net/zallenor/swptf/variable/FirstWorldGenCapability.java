/*
 * Declares one persistent boolean attachment under the swptf namespace, registered when the class
 * loads, saved with the boolean codec and starting as true.
 */
package net.zallenor.swptf.variable;

import com.mojang.serialization.Codec;

import net.fabricmc.fabric.api.attachment.v1.AttachmentRegistry;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;
import net.minecraft.class_2960;

public class FirstWorldGenCapability {

    private FirstWorldGenCapability(){
    }


    public static final AttachmentType<Boolean> WORLD_EVENT_ACTIVE =
            AttachmentRegistry.<Boolean>builder()
                    .persistent(Codec.BOOL)
                    .initializer(() -> true)
                    .buildAndRegister(class_2960.method_60655("swptf", "world_event_active"));

    /**
     * Calling this loads the class, which runs the static initializer above and so registers the
     * attachment before anything reads it.
     */
    public static void register(){}
}
