/*
 * Makes the lightsaber item a GeckoLib animatable. It keeps one animation cache for the item,
 * registers a single looping idle controller, and gives GeckoLib a render provider that builds the
 * custom renderer only when it is first requested.
 */
package net.zallenor.swptf.item.geckolib_item;

import java.util.function.Consumer;

import net.minecraft.class_1792;
import net.minecraft.class_756;
import net.zallenor.swptf.item.geckolib_item.client.lightsaber.GeoLightSaberRenderer;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class GeoLightSaber extends class_1792 implements GeoItem {

    /**
     * Created once for this item object and returned unchanged by getAnimatableInstanceCache, so
     * GeckoLib keeps all animation state for this item here.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    public GeoLightSaber(class_1792.class_1793 settings) {
        super(settings);
    }
    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // The controller named base_idle has a transition time of 0 ticks, and its handler keeps
        // the animation named idle playing on loop each time it is evaluated.
        controllers.add(new AnimationController<>(this, "base_idle", 0, state -> state.setAndContinue(RawAnimation.begin().thenLoop("idle"))));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    // Create our item renderer and send it to the GeoRenderProvider.
    // An inner class instance is used here; the renderer is created lazily on first request.
    @Override
    public void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
        consumer.accept(new GeoRenderProvider() {
            // Our cached item renderer
            private GeoLightSaberRenderer renderer;

            @Override
            public class_756 getGeoItemRenderer() {
                if (this.renderer == null)
                    this.renderer = new GeoLightSaberRenderer();

                // Return our cached item renderer
                return this.renderer;
            }
        });
    }
}
