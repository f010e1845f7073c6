// Stand-in for GeckoLib's GeoItem (software.bernie.geckolib), written for this mod's stand-in host.
package software.bernie.geckolib.animatable;

import java.util.function.Consumer;

import software.bernie.geckolib.animatable.client.GeoRenderProvider;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;

/** An item animated and drawn by GeckoLib. */
public interface GeoItem {
    void registerControllers(AnimatableManager.ControllerRegistrar controllers);

    AnimatableInstanceCache getAnimatableInstanceCache();

    default void createGeoRenderer(Consumer<GeoRenderProvider> consumer) {
    }
}
