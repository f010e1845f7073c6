// Stand-in for Minecraft's class_1799 (ItemStack), written for this mod's stand-in host.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** A stack of one item, with its components starting from the item's defaults. */
public class class_1799 {
    private final class_1792 item;
    private final Map<class_9331<?>, Object> components = new HashMap<>();

    public class_1799(class_1935 item) {
        this.item = item == null ? null : item.method_8389();
        if (this.item != null) components.putAll(this.item.components);
    }

    public class_1792 method_7909() {
        return item;
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57379(class_9331<? super T> type, T value) {
        return (T) components.put(type, value);
    }

    @SuppressWarnings("unchecked")
    public <T> T method_57824(class_9331<? extends T> type) {
        return (T) components.get(type);
    }
}
