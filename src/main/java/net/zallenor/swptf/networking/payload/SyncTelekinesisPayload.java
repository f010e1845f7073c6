/*
 * Carries one boolean under the id swptf:sync_telekinesis; CODEC encodes it with
 * class_9135.field_48547 and rebuilds the record from it, and method_56479 returns ID.
 */
package net.zallenor.swptf.networking.payload;

import net.minecraft.class_2540;
import net.minecraft.class_2960;
import net.minecraft.class_8710;
import net.minecraft.class_9135;
import net.minecraft.class_9139;

public record SyncTelekinesisPayload(boolean isActive) implements class_8710 {
    public static final class_8710.class_9154<SyncTelekinesisPayload> ID = new class_8710.class_9154<>(class_2960.method_60655("swptf", "sync_telekinesis"));
    public static final class_9139<class_2540, SyncTelekinesisPayload> CODEC = class_9139.method_56434(
            class_9135.field_48547, SyncTelekinesisPayload::isActive,
            SyncTelekinesisPayload::new
    );

    @Override
    public class_8710.class_9154<? extends class_8710> method_56479() {
        return ID;
    }
}
