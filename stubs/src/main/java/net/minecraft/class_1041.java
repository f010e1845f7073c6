// Stand-in for Minecraft's class_1041 (Window), written for this mod's stand-in host.
package net.minecraft;

import org.lwjgl.glfw.GLFW;

/** A real GLFW window, made without a GL context (nothing is drawn on it). */
public class class_1041 {
    private final long field_5187;

    public class_1041() {
        if (!GLFW.glfwInit()) throw new IllegalStateException("Unable to initialize GLFW (is there a display?)");
        GLFW.glfwDefaultWindowHints();
        GLFW.glfwWindowHint(GLFW.GLFW_CLIENT_API, GLFW.GLFW_NO_API);
        field_5187 = GLFW.glfwCreateWindow(854, 480, "swptf", 0L, 0L);
        if (field_5187 == 0L) throw new IllegalStateException("Unable to create the window");
    }

    public long method_4490() {
        return field_5187;
    }
}
