// Stand-in for Minecraft's class_304 (KeyBinding), written for this mod's stand-in host.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** A named action bound to a key; key events press and release it. */
public class class_304 {
    private static final Map<class_3675.class_306, class_304> KEY_TO_BINDINGS = new HashMap<>();
    private final String translationKey;
    private final String category;
    public class_3675.class_306 field_1655;
    private boolean pressed;

    public class_304(String translationKey, class_3675.class_307 type, int code, String category) {
        this.translationKey = translationKey;
        this.category = category;
        this.field_1655 = type.method_1447(code);
        KEY_TO_BINDINGS.put(field_1655, this);
    }

    public static void method_1416(class_3675.class_306 key, boolean pressed) {
        class_304 binding = KEY_TO_BINDINGS.get(key);
        if (binding != null) binding.method_23481(pressed);
    }

    public void method_23481(boolean pressed) {
        this.pressed = pressed;
    }

    public boolean method_1434() {
        return pressed;
    }

    public String method_1431() {
        return translationKey;
    }

    public String method_1423() {
        return category;
    }
}
