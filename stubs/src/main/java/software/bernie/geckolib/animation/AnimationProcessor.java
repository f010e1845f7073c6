// Stand-in for GeckoLib's AnimationProcessor (software.bernie.geckolib), written for this mod's stand-in host.
package software.bernie.geckolib.animation;

import java.util.HashMap;
import java.util.Map;

import software.bernie.geckolib.cache.object.GeoBone;

/** The bones of the model being animated, by name. */
public class AnimationProcessor {
    private final Map<String, GeoBone> bones = new HashMap<>();

    public void setActiveModel(Map<String, GeoBone> modelBones) {
        bones.clear();
        bones.putAll(modelBones);
    }

    public GeoBone getBone(String boneName) {
        return bones.get(boneName);
    }
}
