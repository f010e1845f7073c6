// Stand-in for GeckoLib's AnimatableInstanceCache (software.bernie.geckolib), written for this mod's stand-in host.
package software.bernie.geckolib.animatable.instance;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animation.AnimatableManager;

/** One animation manager per rendered instance, made (and its controllers registered) once. */
public class AnimatableInstanceCache {
    private final GeoItem animatable;
    private final Map<Long, AnimatableManager<?>> managers = new HashMap<>();

    public AnimatableInstanceCache(GeoItem animatable) {
        this.animatable = animatable;
    }

    @SuppressWarnings("unchecked")
    public <T> AnimatableManager<T> getManagerForId(long uniqueId) {
        return (AnimatableManager<T>) managers.computeIfAbsent(uniqueId, id -> new AnimatableManager<>(animatable));
    }
}
