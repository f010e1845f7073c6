// Stand-in for Fabric API's AttachmentTarget, written for this mod's stand-in host.
package net.fabricmc.fabric.api.attachment.v1;

import java.util.Map;

/** An entity or world that carries attachments. */
public interface AttachmentTarget {
    Map<AttachmentType<?>, Object> attachments();

    @SuppressWarnings("unchecked")
    default <A> A getAttachedOrCreate(AttachmentType<A> type) {
        return (A) attachments().computeIfAbsent(type, t -> type.initializer().get());
    }

    @SuppressWarnings("unchecked")
    default <A> A setAttached(AttachmentType<A> type, A value) {
        return (A) (value == null ? attachments().remove(type) : attachments().put(type, value));
    }
}
