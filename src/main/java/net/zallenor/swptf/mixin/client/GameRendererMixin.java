/*
 * Rescales the value returned by class_757.method_3196 after it has run, using the zoom progress
 * from KeyInputHandler; when progress is zero the original value is returned unchanged.
 */
package net.zallenor.swptf.mixin.client;

import net.minecraft.class_4184;
import net.minecraft.class_757;
import net.zallenor.swptf.event.KeyInputHandler;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_757.class)
public class GameRendererMixin {

    @Inject(method = "method_3196", at = @At("RETURN"), cancellable = true)
    private void modifyTelekinesisFov(class_4184 camera, float tickDelta, boolean useFOVSetting, CallbackInfoReturnable<Double> cir) {

        double originalFov = cir.getReturnValue();


        float progress = KeyInputHandler.getInterpolatedZoom(tickDelta);


        if (progress > 0.0f) {
            float maxZoomDifference = 1.0f - KeyInputHandler.getMaxZoom();


            // Example: getMaxZoom 0.6 and progress 0.5 give 1 - 0.5 * 0.4 = 0.8, so 70 becomes 56;
            // at full progress the multiplier equals getMaxZoom.
            float currentMultiplier = 1.0f - progress * maxZoomDifference;


            cir.setReturnValue(originalFov * currentMultiplier);
        }
    }
}
