// Stand-in for GeckoLib's PlayState (software.bernie.geckolib), written for this mod's stand-in host.
package software.bernie.geckolib.animation;

/** Whether a controller goes on playing. */
public enum PlayState {
    CONTINUE, STOP
}
