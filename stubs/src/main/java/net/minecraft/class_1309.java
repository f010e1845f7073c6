// Stand-in for Minecraft's class_1309 (LivingEntity), written for this mod's stand-in host.
package net.minecraft;

import java.util.EnumMap;
import java.util.Map;

/** An entity with hands. */
public class class_1309 extends class_1297 {
    private final Map<class_1304, class_1799> equipment = new EnumMap<>(class_1304.class);

    public class_1309(class_1937 world, String name, float width, float height) {
        super(world, name, width, height);
        // Each slot gets its own stack whose item is null, unlike Minecraft, where an empty slot
        // holds the shared empty stack whose item is air.
        for (class_1304 slot : class_1304.values()) equipment.put(slot, new class_1799(null));
    }

    public class_1799 method_6118(class_1304 slot) {
        return equipment.get(slot);
    }

    public void method_5673(class_1304 slot, class_1799 stack) {
        equipment.put(slot, stack);
    }

    public class_1799 method_6047() {
        return method_6118(class_1304.field_6173);
    }

    public class_1799 method_6079() {
        return method_6118(class_1304.field_6171);
    }
}
