// Stand-in for Minecraft's class_290 (VertexFormats), written for this mod's stand-in host.
package net.minecraft;

/** The vertex formats in use. */
public final class class_290 {
    public static final class_293 field_20888 = new class_293("position_color_texture_light");

    private class_290() {
    }
}
