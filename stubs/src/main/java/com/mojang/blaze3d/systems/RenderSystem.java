// Stand-in for Blaze3D's RenderSystem (part of Minecraft), written for this mod's stand-in host.
package com.mojang.blaze3d.systems;

import com.mojang.blaze3d.platform.GlStateManager;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.class_2960;
import net.minecraft.class_5944;

import org.joml.Matrix4f;

/** The render state; the stand-in keeps it and draws nothing. */
public final class RenderSystem {
    private static final Map<Integer, class_2960> SHADER_TEXTURES = new HashMap<>();
    private static Matrix4f projectionMatrix = new Matrix4f();
    private static Matrix4f textureMatrix = new Matrix4f();
    private static boolean cull = true;
    private static boolean blend;
    private static boolean depthTest;
    private static boolean depthMask = true;
    private static GlStateManager.class_4535 srcFactor = GlStateManager.class_4535.SRC_ALPHA;
    private static GlStateManager.class_4534 dstFactor = GlStateManager.class_4534.ONE_MINUS_SRC_ALPHA;
    private static Supplier<class_5944> shader;

    private RenderSystem() {
    }

    public static Matrix4f getProjectionMatrix() {
        return projectionMatrix;
    }

    public static void setProjectionMatrix(Matrix4f matrix) {
        projectionMatrix = new Matrix4f(matrix);
    }

    public static Matrix4f getTextureMatrix() {
        return textureMatrix;
    }

    public static void setTextureMatrix(Matrix4f matrix) {
        textureMatrix = new Matrix4f(matrix);
    }

    /**
     * Minecraft's RenderSystem asserts the render thread here and sets GL state; this stub only
     * flips the field and makes no thread check.
     */
    public static void enableCull() {
        cull = true;
    }

    public static void disableCull() {
        cull = false;
    }

    public static boolean isCullEnabled() {
        return cull;
    }

    public static void enableBlend() {
        blend = true;
    }

    public static void blendFunc(GlStateManager.class_4535 src, GlStateManager.class_4534 dst) {
        srcFactor = src;
        dstFactor = dst;
    }

    public static void defaultBlendFunc() {
        blendFunc(GlStateManager.class_4535.SRC_ALPHA, GlStateManager.class_4534.ONE_MINUS_SRC_ALPHA);
    }

    public static void enableDepthTest() {
        depthTest = true;
    }

    public static void depthMask(boolean mask) {
        depthMask = mask;
    }

    /**
     * Minecraft queues this call for the render thread when it comes from another thread; this
     * stub stores the texture at once.
     */
    public static void setShaderTexture(int unit, class_2960 texture) {
        SHADER_TEXTURES.put(unit, texture);
    }

    public static void setShader(Supplier<class_5944> program) {
        shader = program;
    }
}
