// Stand-in for GeckoLib's RawAnimation (software.bernie.geckolib), written for this mod's stand-in host.
package software.bernie.geckolib.animation;

import java.util.ArrayList;
import java.util.List;

/** The animations to play, in order, by name. */
public final class RawAnimation {
    private final List<Stage> stages = new ArrayList<>();

    private RawAnimation() {
    }

    public static RawAnimation begin() {
        return new RawAnimation();
    }

    public RawAnimation thenLoop(String animationName) {
        stages.add(new Stage(animationName, true));
        return this;
    }

    public List<Stage> getAnimationStages() {
        return stages;
    }

    public record Stage(String animationName, boolean loop) {
    }
}
