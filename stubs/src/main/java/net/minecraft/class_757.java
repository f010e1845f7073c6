// Stand-in for Minecraft's class_757 (GameRenderer), written for this mod's stand-in host.
package net.minecraft;

import net.fabricmc.loader.api.FabricLoader;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

/** The camera and the field of view. */
public class class_757 {
    private static final class_5944 POSITION_COLOR_TEX_LIGHTMAP = new class_5944("position_color_tex_lightmap");
    private final class_310 client;
    private final class_4184 camera = new class_4184();

    public class_757(class_310 client) {
        this.client = client;
    }

    public class_4184 method_19418() {
        return camera;
    }

    /** The options' field of view, then what the mixins' handlers at RETURN leave in it. */
    public double method_3196(class_4184 camera, float tickDelta, boolean changingFov) {
        CallbackInfoReturnable<Double> info = new CallbackInfoReturnable<>("method_3196", true, Double.valueOf(client.field_1690.fov));
        FabricLoader.getInstance().inject(class_757.class, "method_3196", "RETURN", info, camera, tickDelta, changingFov);
        return info.getReturnValue();
    }

    public static class_5944 method_34548() {
        return POSITION_COLOR_TEX_LIGHTMAP;
    }
}
