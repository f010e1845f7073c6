// Stand-in for Minecraft's class_310 (MinecraftClient), written for this mod's stand-in host.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.server.MinecraftServer;

import org.lwjgl.glfw.GLFW;

/** The game client: a window, options, renderer, and once joined, its player, world and particles. */
public class class_310 {
    private static class_310 instance;
    private final List<Runnable> tasks = new ArrayList<>();
    private final class_1041 window = new class_1041();
    private MinecraftServer server;
    public final class_315 field_1690 = new class_315();
    public final class_757 field_1773 = new class_757(this);
    public class_746 field_1724;
    public class_638 field_1687;
    public class_437 field_1755;
    public class_702 field_1713;

    /** Makes the client and its window with the game's own key and scroll handling. */
    public class_310() {
        instance = this;
        GLFW.glfwSetKeyCallback(window.method_4490(), (handle, key, scancode, action, mods) ->
                class_304.method_1416(class_3675.method_15985(key, scancode), action != GLFW.GLFW_RELEASE));
        GLFW.glfwSetScrollCallback(window.method_4490(), (handle, horizontal, vertical) -> {
            if (field_1755 == null && field_1724 != null) field_1724.method_31548().method_7373(vertical);
        });
    }

    public static class_310 method_1551() {
        return instance;
    }

    public class_1041 method_22683() {
        return window;
    }

    public MinecraftServer method_1576() {
        return server;
    }

    public boolean method_1493() {
        // Always false here; Minecraft reports whether the game is paused.
        return false;
    }

    public void method_1507(class_437 screen) {
        field_1755 = screen;
    }

    /** Queues the task for the next client tick. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Joins the integrated server as that player: the client gets its own player, world and particle manager. */
    public void connect(MinecraftServer server, class_3222 player) {
        this.server = server;
        field_1687 = new class_638();
        field_1724 = new class_746(field_1687, player.method_5667(), player.method_5477().getString());
        field_1713 = new class_702(field_1687);
    }

    public boolean isConnectedTo(class_3222 player) {
        return field_1724 != null && field_1724.method_5667().equals(player.method_5667());
    }

    /** Reads window events, runs queued tasks, ticks the world and particles, and fires END_CLIENT_TICK. */
    public void method_1574() {
        GLFW.glfwPollEvents();
        List<Runnable> due = new ArrayList<>(tasks);
        tasks.clear();
        due.forEach(Runnable::run);
        if (field_1687 != null) {
            field_1687.tickWorld();
            field_1713.method_3057();
        }
        ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(this);
    }
}
