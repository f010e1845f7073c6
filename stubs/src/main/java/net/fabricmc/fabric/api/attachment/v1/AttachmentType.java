// Stand-in for Fabric API's AttachmentType, written for this mod's stand-in host.
package net.fabricmc.fabric.api.attachment.v1;

import com.mojang.serialization.Codec;

import java.util.function.Supplier;

import net.minecraft.class_2960;

/** A kind of data attached to entities and worlds, made by its initializer when absent. */
public record AttachmentType<A>(class_2960 identifier, Codec<A> persistenceCodec, Supplier<A> initializer) {
}
