// Stand-in for Minecraft's class_286 (BufferRenderer), written for this mod's stand-in host.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Draws finished buffers; the stand-in keeps what was drawn. */
public final class class_286 {
    private static final List<class_9801> DRAWN = new ArrayList<>();

    private class_286() {
    }

    public static void method_43433(class_9801 buffer) {
        DRAWN.add(buffer);
    }

    public static List<class_9801> drawn() {
        return DRAWN;
    }
}
