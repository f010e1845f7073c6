// Stand-in for GeckoLib's BakedGeoModel (software.bernie.geckolib), written for this mod's stand-in host.
package software.bernie.geckolib.cache.object;

import java.util.List;
import java.util.Map;
import java.util.Optional;

/** A loaded model: its root bones and every bone by name. */
public record BakedGeoModel(List<GeoBone> topLevelBones, Map<String, GeoBone> bones) {
    public Optional<GeoBone> getBone(String name) {
        return Optional.ofNullable(bones.get(name));
    }
}
