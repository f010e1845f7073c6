// Stand-in for Minecraft's class_9779 (RenderTickCounter), written for this mod's stand-in host.
package net.minecraft;

/** How far the frame is between two ticks. */
public record class_9779(float tickDelta) {
    /**
     * ignoreFreeze has no effect here.
     */
    public float method_60637(boolean ignoreFreeze) {
        return tickDelta;
    }
}
