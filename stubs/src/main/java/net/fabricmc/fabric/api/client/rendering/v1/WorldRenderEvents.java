// Stand-in for Fabric API's WorldRenderEvents, written for this mod's stand-in host.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.fabricmc.fabric.api.event.Event;

/** Fired at the start of world rendering and after everything in the world is drawn. */
public final class WorldRenderEvents {
    public static final Event<Start> START = new Event<>(listeners -> context -> listeners.forEach(l -> l.onStart(context)));
    public static final Event<Last> LAST = new Event<>(listeners -> context -> listeners.forEach(l -> l.onLast(context)));

    private WorldRenderEvents() {
    }

    @FunctionalInterface
    public interface Start {
        void onStart(WorldRenderContext context);
    }

    @FunctionalInterface
    public interface Last {
        void onLast(WorldRenderContext context);
    }
}
