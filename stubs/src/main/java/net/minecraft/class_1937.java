// Stand-in for Minecraft's class_1937 (World), written for this mod's stand-in host.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import net.fabricmc.fabric.api.attachment.v1.AttachmentTarget;
import net.fabricmc.fabric.api.attachment.v1.AttachmentType;

/** A flat, empty world: its time and its entities. */
public class class_1937 implements AttachmentTarget {
    private final Map<AttachmentType<?>, Object> attachments = new HashMap<>();
    protected final List<class_1297> entities = new ArrayList<>();
    private long time;

    @Override
    public Map<AttachmentType<?>, Object> attachments() {
        return attachments;
    }

    public long method_8510() {
        return time;
    }

    public boolean method_8649(class_1297 entity) {
        return entities.add(entity);
    }

    public List<class_1297> method_8333(class_1297 except, class_238 box, Predicate<? super class_1297> predicate) {
        return entities.stream().filter(e -> e != except && !e.method_31481() && e.method_5829().method_994(box) && predicate.test(e)).toList();
    }

    /** One tick: time moves on, entities move, removed ones go. */
    public void tickWorld() {
        time++;
        entities.removeIf(class_1297::method_31481);
        new ArrayList<>(entities).forEach(class_1297::method_5773);
    }
}
