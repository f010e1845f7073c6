// Stand-in for GeckoLib's AnimationController (software.bernie.geckolib), written for this mod's stand-in host.
package software.bernie.geckolib.animation;

/** Picks, through its handler, the animation an instance plays. */
public class AnimationController<T> {
    private final String name;
    private final AnimationStateHandler<T> handler;
    private RawAnimation currentAnimation;

    /**
     * The animatable and transitionTickTime are ignored here.
     */
    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> handler) {
        this.name = name;
        this.handler = handler;
    }

    public String getName() {
        return name;
    }

    public void setAnimation(RawAnimation animation) {
        this.currentAnimation = animation;
    }

    public RawAnimation getCurrentRawAnimation() {
        return currentAnimation;
    }

    /** Runs the handler for this frame. */
    public PlayState process(AnimationState<T> state) {
        state.controller = this;
        return handler.handle(state);
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A> {
        PlayState handle(AnimationState<A> state);
    }
}
