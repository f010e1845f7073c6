// Stand-in for Minecraft's class_7923 (Registries), written for this mod's stand-in host.
package net.minecraft;

/** The registries the mod registers into. */
public final class class_7923 {
    public static final class_2378<class_2248> field_41175 = new class_2378<>();
    public static final class_2378<class_1792> field_41178 = new class_2378<>();
    public static final class_2378<class_2400> field_41180 = new class_2378<>();
    public static final class_2378<class_9331<?>> field_49658 = new class_2378<>();

    private class_7923() {
    }
}
