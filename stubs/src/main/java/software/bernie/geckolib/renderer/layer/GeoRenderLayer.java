// Stand-in for GeckoLib's GeoRenderLayer (software.bernie.geckolib), written for this mod's stand-in host.
package software.bernie.geckolib.renderer.layer;

import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.renderer.GeoRenderer;

/** Extra drawing done after the model's main pass. */
public abstract class GeoRenderLayer<T> {
    private final GeoRenderer<T> renderer;

    public GeoRenderLayer(GeoRenderer<T> entityRendererIn) {
        this.renderer = entityRendererIn;
    }

    public GeoRenderer<T> getRenderer() {
        return renderer;
    }

    public void render(class_4587 poseStack, T animatable, BakedGeoModel bakedModel, class_1921 renderType, class_4597 bufferSource,
            class_4588 buffer, float partialTick, int packedLight, int packedOverlay) {
    }
}
