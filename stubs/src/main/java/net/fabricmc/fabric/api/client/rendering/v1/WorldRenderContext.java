// Stand-in for Fabric API's WorldRenderContext, written for this mod's stand-in host.
package net.fabricmc.fabric.api.client.rendering.v1;

import net.minecraft.class_4184;
import net.minecraft.class_4587;
import net.minecraft.class_9779;

/** What a world-render event is given about the frame. */
public record WorldRenderContext(class_9779 tickCounter, class_4184 camera, class_4587 matrixStack) {
}
