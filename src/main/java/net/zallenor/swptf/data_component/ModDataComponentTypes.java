/*
 * Declares eleven string-valued component types, most paired with a _two variant, each registered
 * through the shared register helper into class_7923.field_49658 under the swptf namespace.
 * Because registration runs in static field initialisers, the types exist only once the class has
 * been loaded.
 */
package net.zallenor.swptf.data_component;

import com.mojang.serialization.Codec;

import java.util.function.UnaryOperator;

import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;
import net.minecraft.class_9331;
import net.zallenor.swptf.STARWARSProjectTheForceSWPTF;

public class ModDataComponentTypes {

    /**
     * Every type here uses Codec.STRING, so its value is encoded and decoded as a plain string;
     * ids join swptf with the literal name, e.g. swptf:emitter.
     */
    public static final class_9331<String> EMITTER = register(
            "emitter",
            builder -> builder.method_57881(Codec.STRING)
    );

    public static final class_9331<String> SWITCH = register(
            "switch",
            builder -> builder.method_57881(Codec.STRING)
    );

    public static final class_9331<String> GRIP = register(
            "grip",
            builder -> builder.method_57881(Codec.STRING)
    );

    public static final class_9331<String> POMMEL = register(
            "pommel",
            builder -> builder.method_57881(Codec.STRING)
    );

    public static final class_9331<String> VENTS = register(
            "vents",
            builder -> builder.method_57881(Codec.STRING)
    );
    public static final class_9331<String> GRIP_TWO = register(
            "grip_two",
            builder -> builder.method_57881(Codec.STRING)
    );

    public static final class_9331<String> SWITCH_TWO = register(
            "switch_two",
            builder -> builder.method_57881(Codec.STRING)
    );

    public static final class_9331<String> EMITTER_TWO = register(
            "emitter_two",
            builder -> builder.method_57881(Codec.STRING)
    );

    public static final class_9331<String> POMMEL_TWO = register(
            "pommel_two",
            builder -> builder.method_57881(Codec.STRING)
    );
    public static final class_9331<String> BLADE = register(
            "blade",
            builder -> builder.method_57881(Codec.STRING)
    );
    public static final class_9331<String> BLADE_TWO = register(
            "blade_two",
            builder -> builder.method_57881(Codec.STRING)
    );

    /**
     * Starts a fresh builder from class_9331.method_57873, lets the caller's operator configure
     * it, finishes it with method_57880, then registers it and returns the registered instance, so
     * the static field and the registry entry are the same object.
     */
    private static <T> class_9331<T> register(String name, UnaryOperator<class_9331.class_9332<T>> builderOperator) {
        return class_2378.method_10230(class_7923.field_49658, class_2960.method_60655("swptf", name), builderOperator.apply(class_9331.method_57873()).method_57880());
    }

    /**
     * Only logs, but calling it forces class initialisation and so runs every register call above;
     * it has to be called during mod setup, before any of these types is used.
     */
    public static void registerDataComponentTypes() {
        STARWARSProjectTheForceSWPTF.LOGGER.info("Registering Data Component Types for swptf");
    }

}
