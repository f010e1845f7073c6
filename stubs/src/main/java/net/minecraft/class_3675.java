// Stand-in for Minecraft's class_3675 (InputUtil), written for this mod's stand-in host.
package net.minecraft;

/** Keys as the game names them. */
public final class class_3675 {
    private class_3675() {
    }

    /**
     * The scan code is ignored; the game uses it when the key code is unknown.
     */
    public static class_306 method_15985(int keyCode, int scanCode) {
        return class_307.field_1668.method_1447(keyCode);
    }

    public enum class_307 {
        field_1668;

        public class_306 method_1447(int code) {
            return new class_306(this, code);
        }
    }

    public record class_306(class_307 method_1442, int method_1444) {
    }
}
