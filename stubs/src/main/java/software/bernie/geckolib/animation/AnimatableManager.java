// Stand-in for GeckoLib's AnimatableManager (software.bernie.geckolib), written for this mod's stand-in host.
package software.bernie.geckolib.animation;

import java.util.LinkedHashMap;
import java.util.Map;

import software.bernie.geckolib.animatable.GeoItem;

/** The controllers of one animated instance, registered by the animatable when the manager is made. */
public class AnimatableManager<T> {
    private final Map<String, AnimationController<?>> controllers = new LinkedHashMap<>();

    public AnimatableManager(GeoItem animatable) {
        animatable.registerControllers(new ControllerRegistrar(controllers));
    }

    @SuppressWarnings("unchecked")
    public Map<String, AnimationController<T>> getAnimationControllers() {
        return (Map<String, AnimationController<T>>) (Map<String, ?>) controllers;
    }

    public static final class ControllerRegistrar {
        private final Map<String, AnimationController<?>> controllers;

        ControllerRegistrar(Map<String, AnimationController<?>> controllers) {
            this.controllers = controllers;
        }

        public ControllerRegistrar add(AnimationController<?>... controllers) {
            for (AnimationController<?> controller : controllers) this.controllers.put(controller.getName(), controller);
            return this;
        }
    }
}
