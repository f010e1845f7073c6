// Stand-in for Minecraft's class_293 (VertexFormat), written for this mod's stand-in host.
package net.minecraft;

/** What a vertex holds, by name. */
public record class_293(String name) {
    public enum class_5596 {
        field_27382
    }
}
