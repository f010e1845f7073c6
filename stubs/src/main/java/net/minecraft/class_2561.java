// Stand-in for Minecraft's class_2561 (Text), written for this mod's stand-in host.
package net.minecraft;

/** A plain chat text. */
public record class_2561(String getString) {
    public static class_2561 method_43470(String text) {
        return new class_2561(text);
    }
}
