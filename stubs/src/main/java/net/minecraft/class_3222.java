// Stand-in for Minecraft's class_3222 (ServerPlayerEntity), written for this mod's stand-in host.
package net.minecraft;

import net.fabricmc.fabric.api.entity.event.v1.ServerPlayerEvents;

/** A player on the server, with the permission level it runs commands at. */
public class class_3222 extends class_1309 {
    private final int permissionLevel;

    public class_3222(class_3218 world, String name, int permissionLevel) {
        super(world, name, 0.6f, 1.8f);
        this.permissionLevel = permissionLevel;
        this.eyeHeight = 1.62f;
    }

    public class_3218 method_51469() {
        return (class_3218) method_37908();
    }

    public class_2168 method_5671() {
        return new class_2168(this, permissionLevel);
    }

    /** Takes over from the player it replaces (respawn, return from the End); Fabric fires COPY_FROM here. */
    public void method_14203(class_3222 oldPlayer, boolean alive) {
        ServerPlayerEvents.COPY_FROM.invoker().copyFromPlayer(oldPlayer, this, alive);
    }
}
