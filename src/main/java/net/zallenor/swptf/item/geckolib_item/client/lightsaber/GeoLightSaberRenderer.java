/*
 * Renders the lightsaber item with GeoLightSaberModel and adds extra render layers for every blade
 * bone name, one set per color for both the first and the second blade.
 */
package net.zallenor.swptf.item.geckolib_item.client.lightsaber;

import net.minecraft.class_1799;
import net.zallenor.swptf.item.geckolib_item.GeoLightSaber;
import net.zallenor.swptf.item.geckolib_item.client.lightsaber.trail.GeoLightSaberInvertedLayer;

import software.bernie.geckolib.renderer.GeoItemRenderer;

public class GeoLightSaberRenderer extends GeoItemRenderer<GeoLightSaber> {
    public GeoLightSaberRenderer() {
        super(new GeoLightSaberModel());
        String[] colorBladeArray = { "blue", "green", "purple", "yellow", "cyan", "magenta", "indigo", "orange", "red", "white" };
        for(int i = 0; i < colorBladeArray.length; i++) {
            // Four layers per color make 40 layers in all. Outline names get 0.8f and true, solid
            // blades get 1f and false, and every name must match a bone that the model hides or
            // shows.
            this.addRenderLayer(new GeoLightSaberInvertedLayer(this,"blade_" + colorBladeArray[i]+"_outline", 0.8f, true));
            this.addRenderLayer(new GeoLightSaberInvertedLayer(this,"blade_" + colorBladeArray[i], 1f, false));
            this.addRenderLayer(new GeoLightSaberInvertedLayer(this,"blade_two_" + colorBladeArray[i]+"_outline", 0.8f, true));
            this.addRenderLayer(new GeoLightSaberInvertedLayer(this,"blade_two_" + colorBladeArray[i], 1f, false));
        }
    }

    /**
     * Exposes the renderer's current stack to any code that holds this renderer.
     */
    public class_1799 getCurrentStack() {
        return this.currentItemStack;
    }
}
