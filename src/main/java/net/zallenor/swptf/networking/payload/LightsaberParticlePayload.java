/*
 * Carries a position as three doubles under the id swptf:saber_particle. CODEC writes x, y and z
 * in that order and reads them back into the constructor, and method_56479 returns ID so the
 * payload can be matched to its registered type.
 */
package net.zallenor.swptf.networking.payload;

import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9129;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record LightsaberParticlePayload(double x, double y, double z) implements class_8710 {
    public static final class_8710.class_9154<LightsaberParticlePayload> ID = new class_8710.class_9154<>(class_2960.method_60655("swptf", "saber_particle"));
    /**
     * The field order here is the order on the wire, so both sides must use this same codec.
     */
    public static final class_9139<class_9129, LightsaberParticlePayload> CODEC = class_9139.method_56436(
            class_9135.field_48553, LightsaberParticlePayload::x,
            class_9135.field_48553, LightsaberParticlePayload::y,
            class_9135.field_48553, LightsaberParticlePayload::z,
            LightsaberParticlePayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
