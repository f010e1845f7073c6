/*
 * Carries one action string under the id swptf:telekinesis-scroll-down and otherwise shares its
 * layout with the telekinesis payloads. Because the ID differs, it can be registered and handled
 * apart from the other action payloads even when the strings match.
 */
package net.zallenor.swptf.networking.payload;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record TelekinesisScrollDownPayload(String action) implements class_8710{

    // 1. Packet type (ID)
    public static final class_8710.class_9154<TelekinesisScrollDownPayload> ID =
            new class_8710.class_9154<>(class_2960.method_60655("swptf", "telekinesis-scroll-down"));

    // 2. Codec
    public static final class_9139<class_2540, TelekinesisScrollDownPayload> CODEC = class_9139.method_56434(
            class_9135.field_48554, TelekinesisScrollDownPayload::action,
            TelekinesisScrollDownPayload::new
    );

    // 3. Returns the ID
    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
