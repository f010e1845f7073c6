/*
 * Draws fading lightsaber trails as camera-relative quads after the world has rendered. register()
 * hooks two world render events: START sets the public isWorldRendering flag and LAST clears it
 * and then walks every trail in SaberTrailManager.getTrails(). Each trail is ticked with a
 * fractional tick time, and trails with fewer than two segments are skipped. Only when
 * checkShadersActive() returns false are the remaining trails drawn here; the colour starts near
 * white, moves to the accent colour over the first 35% of the lifetime and then fades out its
 * alpha.
 */
package net.zallenor.swptf.item.geckolib_item.client.lightsaber.trail;

import com.mojang.blaze3d.platform.GlStateManager;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.WorldRenderEvents;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1799;
import net.minecraft.class_243;
import net.minecraft.class_286;
import net.minecraft.class_287;
import net.minecraft.class_289;
import net.minecraft.class_290;
import net.minecraft.class_293;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_757;

import org.joml.Matrix4f;

public class SaberTrailRenderer {

    /**
     * True from the START event until the LAST event of the same frame, so other code can read it
     * to tell whether world rendering is under way.
     */
    public static boolean isWorldRendering = false;

    private static final int FULL_BRIGHT_LIGHTMAP = 15728880;
    private static final class_2960 WHITE_TEXTURE = class_2960.method_60655("minecraft", "textures/misc/white.png");

    public static void register() {
        WorldRenderEvents.START.register(context -> isWorldRendering = true);
        WorldRenderEvents.LAST.register(SaberTrailRenderer::onRenderWorldLast);
    }

    /**
     * Called once per frame. If the lookup through reflection throws after the mod was found
     * loaded, the catch returns true, so shaders are then treated as on.
     */
    public static boolean checkShadersActive() {
        try {
            if (!FabricLoader.getInstance().isModLoaded("iris")) return false;
            Class<?> irisApiClass = Class.forName("net.coderbot.iris.api.IrisApi");
            Object irisApi = irisApiClass.getMethod("getInstance").invoke(null);
            return (Boolean) irisApiClass.getMethod("isShaderPackInUse").invoke(irisApi);
        } catch (Exception e) {
            return FabricLoader.getInstance().isModLoaded("iris");
        }
    }

    private static void onRenderWorldLast(WorldRenderContext context) {
        // Cleared before the early return below, so the flag still resets on frames that draw
        // nothing.
        isWorldRendering = false;

        class_310 client = class_310.method_1551();
        if (client.field_1687 == null || client.method_1493()) return;

        float partialTicks = context.tickCounter().method_60637(true);
        // Uses the same clock as Segment.ticks, with a fraction added, e.g. 1200 + 0.4 = 1200.4,
        // so trails age smoothly between ticks.
        float clientTicks = client.field_1687.method_8510() + partialTicks;
        class_243 cameraPos = context.camera().method_19326();

        boolean shadersActive = checkShadersActive();

        for (Map.Entry<class_1799, SaberTrail> entry : SaberTrailManager.getTrails().entrySet()) {
            SaberTrail trail = entry.getValue();
            // Ticking happens before the shader check, so trail state advances even when this
            // class draws nothing.
            trail.tick(clientTicks);

            List<SaberTrail.Segment> segments = trail.getSegments();
            if (segments.size() < 2) continue;

            // With shaders on, the layer draws the trail instead.
            if (!shadersActive) {
                drawTrailVanilla(segments, trail.getColorRGB(), clientTicks, cameraPos, context.matrixStack());
            }
        }
    }

    private static void drawTrailVanilla(List<SaberTrail.Segment> segments, int colorRGB, float currentTicks, class_243 cameraPos, class_4587 matrixStack) {
        // Setup Render State
        RenderSystem.enableBlend();
        // Additive blending: SRC_ALPHA, ONE adds colour scaled by alpha to what is behind, so
        // faded segments only brighten less.
        RenderSystem.blendFunc(GlStateManager.class_4535.SRC_ALPHA, GlStateManager.class_4534.ONE);
        RenderSystem.disableCull();
        RenderSystem.enableDepthTest();
        // Depth is tested but not written, so overlapping trail quads never hide each other while
        // solid geometry still hides them.
        RenderSystem.depthMask(false);

        RenderSystem.setShaderTexture(0, WHITE_TEXTURE);
        RenderSystem.setShader(class_757::method_34548);

        // Falls back to an identity matrix when no matrix stack is given, so the vertices are used
        // as they are.
        Matrix4f matrix = (matrixStack != null) ? matrixStack.method_23760().method_23761() : new Matrix4f();

        class_287 builder = class_289.method_1348().method_60827(class_293.class_5596.field_27382, class_290.field_20888);

        drawTrailGeometry(segments, colorRGB, currentTicks, cameraPos, matrix, builder);

        // Runs once per trail; the caller skips trails with fewer than two segments, so at least
        // one quad is always in the buffer.
        class_286.method_43433(builder.method_60800());

        // Reset State
        RenderSystem.defaultBlendFunc();
        RenderSystem.enableCull();
        RenderSystem.depthMask(true);
    }

    /**
     * Emits size - 1 quads of four vertices each, e.g. 5 segments give 4 quads.
     */
    private static void drawTrailGeometry(List<SaberTrail.Segment> segments, int colorRGB, float currentTicks, class_243 cameraPos, Matrix4f matrix, class_4588 builder) {
        // Unpacks 0xRRGGBB into 0..1 floats, e.g. 0x3366FF gives 0.2, 0.4, 1.0.
        float accentR = ((colorRGB >> 16) & 0xFF) / 255.0f;
        float accentG = ((colorRGB >> 8) & 0xFF) / 255.0f;
        float accentB = (colorRGB & 0xFF) / 255.0f;

        int size = segments.size();
        for (int i = 0; i < size - 1; i++) {
            SaberTrail.Segment seg1 = segments.get(i);
            SaberTrail.Segment seg2 = segments.get(i + 1);

            // 1. Color Calculation for Segment 1
            int color1;
            // Age as a fraction of TRAIL_LIFETIME, clamped to 0..1 so later ticks stay fully
            // opaque and expired segments get alpha 0.
            float age1 = (currentTicks - seg1.ticks) / GeoLightSaberInvertedLayer.TRAIL_LIFETIME;
            age1 = Math.max(0, Math.min(1, age1));

            // Fraction of the lifetime spent fading from white to the accent color
            float transitionEnd = 0.35f;
            float r1, g1, b1;
            float a1_factor;

            // Example with accent red 0.2: age 0.175 gives t = 0.5, so r1 = 0.92 + (0.2 - 0.92) *
            // 0.5 = 0.56.
            if (age1 < transitionEnd) {
                float t = age1 / transitionEnd;

                // Start point: Almost white
                float startR = Math.max(0.92f, accentR);
                float startG = Math.max(0.92f, accentG);
                float startB = Math.max(0.92f, accentB);

                // Lerp to Accent Color
                r1 = startR + (accentR - startR) * t;
                g1 = startG + (accentG - startG) * t;
                b1 = startB + (accentB - startB) * t;

                a1_factor = 1.0f;
            } else {
                // Stay Accent Color
                r1 = accentR;
                g1 = accentG;
                b1 = accentB;
                // Fade Out
                float t = (age1 - transitionEnd) / (1.0f - transitionEnd);
                a1_factor = Math.max(0, 1.0f - t);
            }

            // Packs ARGB with truncating casts, so alpha 1.0 becomes 255 and 0.999 becomes 254.
            color1 = ((int) (a1_factor * 255) << 24) |
                    ((int) (r1 * 255) << 16) |
                    ((int) (g1 * 255) << 8) |
                    ((int) (b1 * 255));

            // 2. Color Calculation for Segment 2
            int color2;
            // Both ends of the quad get their own colour so it shades from the older segment to
            // the newer one.
            float age2 = (currentTicks - seg2.ticks) / GeoLightSaberInvertedLayer.TRAIL_LIFETIME;
            age2 = Math.max(0, Math.min(1, age2));

            float r2, g2, b2;
            float a2_factor;

            if (age2 < transitionEnd) {
                float t = age2 / transitionEnd; // 0.0 -> 1.0

                float startR = Math.max(0.92f, accentR);
                float startG = Math.max(0.92f, accentG);
                float startB = Math.max(0.92f, accentB);

                r2 = startR + (accentR - startR) * t;
                g2 = startG + (accentG - startG) * t;
                b2 = startB + (accentB - startB) * t;

                a2_factor = 1.0f;
            } else {
                r2 = accentR;
                g2 = accentG;
                b2 = accentB;

                float t = (age2 - transitionEnd) / (1.0f - transitionEnd);
                a2_factor = Math.max(0, 1.0f - t);
            }

            color2 = ((int) (a2_factor * 255) << 24) |
                    ((int) (r2 * 255) << 16) |
                    ((int) (g2 * 255) << 8) |
                    ((int) (b2 * 255));

            // 3. Vertex Coordinates
            float x1_base = (float) (seg1.base.field_1352 - cameraPos.field_1352);
            float y1_base = (float) (seg1.base.field_1351 - cameraPos.field_1351);
            float z1_base = (float) (seg1.base.field_1350 - cameraPos.field_1350);
            float x1_tip = (float) (seg1.tip.field_1352 - cameraPos.field_1352);
            float y1_tip = (float) (seg1.tip.field_1351 - cameraPos.field_1351);
            float z1_tip = (float) (seg1.tip.field_1350 - cameraPos.field_1350);

            float x2_base = (float) (seg2.base.field_1352 - cameraPos.field_1352);
            float y2_base = (float) (seg2.base.field_1351 - cameraPos.field_1351);
            float z2_base = (float) (seg2.base.field_1350 - cameraPos.field_1350);
            float x2_tip = (float) (seg2.tip.field_1352 - cameraPos.field_1352);
            float y2_tip = (float) (seg2.tip.field_1351 - cameraPos.field_1351);
            float z2_tip = (float) (seg2.tip.field_1350 - cameraPos.field_1350);

            // 4. Drawing Quads (with Full Brightness)
            builder.method_22918(matrix, x1_base, y1_base, z1_base).method_39415(color1).method_22913(0.0f, 0.0f).method_60803(FULL_BRIGHT_LIGHTMAP);
            builder.method_22918(matrix, x1_tip, y1_tip, z1_tip).method_39415(color1).method_22913(0.0f, 0.0f).method_60803(FULL_BRIGHT_LIGHTMAP);
            builder.method_22918(matrix, x2_tip, y2_tip, z2_tip).method_39415(color2).method_22913(0.0f, 0.0f).method_60803(FULL_BRIGHT_LIGHTMAP);
            builder.method_22918(matrix, x2_base, y2_base, z2_base).method_39415(color2).method_22913(0.0f, 0.0f).method_60803(FULL_BRIGHT_LIGHTMAP);
        }
    }
}
