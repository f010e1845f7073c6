// Stand-in for GeckoLib's GeoCube (software.bernie.geckolib), written for this mod's stand-in host.
package software.bernie.geckolib.cache.object;

import org.joml.Vector3f;

/** A box of a bone, in model pixels. */
public record GeoCube(Vector3f origin, Vector3f size) {
}
