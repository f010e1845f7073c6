// Stand-in for Minecraft's MinecraftServer, written for this mod's stand-in host.
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_269;
import net.minecraft.class_3218;
import net.minecraft.class_3324;
import net.minecraft.class_7157;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/** The game server: one overworld, its players, scoreboard, commands and a task queue run each tick. */
public class MinecraftServer {
    private final List<Runnable> tasks = new ArrayList<>();
    private final class_269 scoreboard = new class_269();
    private final class_3324 playerManager = new class_3324(this);
    private final class_2170 commandManager = new class_2170(class_2170.class_5364.field_25419, new class_7157() {
    });
    private class_3218 overworld;

    public MinecraftServer() {
        method_3735();
    }

    protected void method_3735() {
        FabricLoader.getInstance().inject(MinecraftServer.class, "method_3735", "HEAD", new CallbackInfo("method_3735", false));
        overworld = new class_3218(this);
    }

    public class_3218 method_30002() {
        return overworld;
    }

    public class_3324 method_3760() {
        return playerManager;
    }

    public class_269 method_3845() {
        return scoreboard;
    }

    public class_2170 method_3734() {
        return commandManager;
    }

    public class_2168 method_3739() {
        return new class_2168(null, 4);
    }

    /** Queues the task for the next tick, as a task sent from outside the server thread. */
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** Runs the queued tasks, ticks the world and fires END_SERVER_TICK. */
    public void method_3748(BooleanSupplier shouldKeepTicking) {
        // Tasks queued while these run wait until the next tick.
        List<Runnable> due = new ArrayList<>(tasks);
        tasks.clear();
        due.forEach(Runnable::run);
        overworld.tickWorld();
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(this);
    }
}
