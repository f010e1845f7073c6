// Stand-in for Fabric API's AttachmentRegistry, written for this mod's stand-in host.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

import java.util.HashSet;
import java.util.Set;
import java.util.function.Supplier;

import net.minecraft.class_2960;

/** Builds and registers attachment types; an id can be registered once. */
public final class AttachmentRegistry {
    private static final Set<class_2960> IDS = new HashSet<>();

    private AttachmentRegistry() {
    }

    public static <A> Builder<A> builder() {
        return new Builder<>();
    }

    /**
     * Only persistent and initializer can be set here, while Fabric API's builder also offers
     * options such as copyOnDeath.
     */
    public static final class Builder<A> {
        private Codec<A> codec;
        private Supplier<A> initializer;

        public Builder<A> persistent(Codec<A> codec) {
            this.codec = codec;
            return this;
        }

        public Builder<A> initializer(Supplier<A> initializer) {
            this.initializer = initializer;
            return this;
        }

        public AttachmentType<A> buildAndRegister(class_2960 id) {
            if (!IDS.add(id)) throw new IllegalArgumentException("Attachment type " + id + " is already registered");
            return new AttachmentType<>(id, codec, initializer);
        }
    }
}
