// Stand-in for Blaze3D's GlStateManager (part of Minecraft), written for this mod's stand-in host.
package com.mojang.blaze3d.platform;

/** The blend factors. */
public final class GlStateManager {
    private GlStateManager() {
    }

    /**
     * This stub has only SRC_ALPHA, while Minecraft's source-factor enum has many more values.
     */
    public enum class_4535 {
        SRC_ALPHA
    }

    public enum class_4534 {
        ONE, ONE_MINUS_SRC_ALPHA
    }
}
