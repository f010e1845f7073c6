// Stand-in for Minecraft's class_1921 (RenderLayer), written for this mod's stand-in host.
package net.minecraft;

/** How geometry is drawn: a kind and a texture. */
public record class_1921(String name, class_2960 texture) {
    public static class_1921 method_23026(class_2960 texture) {
        return new class_1921("eyes", texture);
    }

    public static class_1921 method_23592(class_2960 texture, boolean translucent) {
        return new class_1921(translucent ? "beacon_beam_translucent" : "beacon_beam", texture);
    }

    public static class_1921 method_23578(class_2960 texture) {
        return new class_1921("entity_cutout_no_cull", texture);
    }
}
