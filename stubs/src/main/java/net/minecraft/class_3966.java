// Stand-in for Minecraft's class_3966 (EntityHitResult), written for this mod's stand-in host.
package net.minecraft;

/** The entity a ray hit, and where. */
public record class_3966(class_1297 method_17782, class_243 method_17784) {
}
