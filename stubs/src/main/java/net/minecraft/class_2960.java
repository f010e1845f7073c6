// Stand-in for Minecraft's class_2960 (Identifier), written for this mod's stand-in host.
package net.minecraft;

/** A namespaced id such as swptf:lightsaber. */
public record class_2960(String method_12836, String method_12832) {
    public static class_2960 method_60655(String namespace, String path) {
        // Nothing is checked here; Minecraft rejects ids with invalid characters.
        return new class_2960(namespace, path);
    }

    @Override
    public String toString() {
        return method_12836 + ":" + method_12832;
    }
}
