// Stand-in for Minecraft's class_5498 (Perspective), written for this mod's stand-in host.
package net.minecraft;

/** First person, third person from behind, third person from the front. */
public enum class_5498 {
    field_26664, field_26665, field_26666;

    public boolean method_31034() {
        return this == field_26664;
    }
}
