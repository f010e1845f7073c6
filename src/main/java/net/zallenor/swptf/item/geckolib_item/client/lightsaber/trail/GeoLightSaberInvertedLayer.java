/*
 * Draws an extra pass of one lightsaber blade bone through GeckoLib and, from the same render
 * call, records a motion trail and sometimes draws it. render finds the target bone and returns
 * early when the relevant blade bone is hidden. Trail points are taken only during world rendering
 * with a perspective projection, and only by one of the two layers, chosen by whether
 * SaberTrailRenderer reports shaders. Those points are appended to the per-stack SaberTrail held
 * by SaberTrailManager. The bone is then unhidden and rescaled for its own pass, with either a
 * jittered texture offset (inverted) or a pulsing grey tint (glow), and its state is restored
 * afterwards.
 */
package net.zallenor.swptf.item.geckolib_item.client.lightsaber.trail;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;
import java.util.Random;

import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_243;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_7833;
import net.zallenor.swptf.item.geckolib_item.GeoLightSaber;
import net.zallenor.swptf.item.geckolib_item.client.lightsaber.GeoLightSaberRenderer;

import org.joml.Matrix4f;
import org.joml.Quaternionf;
import org.joml.Vector3f;
import org.joml.Vector4f;

import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/**
 * Each instance is bound to one bone name and one mode, so a blade normally gets two instances:
 * the inverted one and the glow one.
 */
public class GeoLightSaberInvertedLayer extends GeoRenderLayer<GeoLightSaber> {
    private final String targetBoneName;
    private final float brightnessFactor;
    private final boolean inverted;

    public GeoLightSaberInvertedLayer(GeoRenderer<GeoLightSaber> entityRendererIn, String targetBoneName, float brightnessFactor, boolean inverted) {
        super(entityRendererIn);
        this.targetBoneName = targetBoneName;
        // Clamped to [0, 1], so 1.4 becomes 1.0 and -0.2 becomes 0.0; the value later scales both
        // the inverted pass's texture jitter and the glow tint.
        this.brightnessFactor = Math.max(0.0f, Math.min(1.0f, brightnessFactor));
        this.inverted = inverted;
    }

    // --- Настройки следа шлейфа ---

    // Точное отклонение базы в локальных координатах
    public static float BASE_OFFSET_X = 0f;
    public static float BASE_OFFSET_Y = 0.0303f;
    public static float BASE_OFFSET_Z = -3.8f;

    // Угол поворота следа
    public static float ROTATE_X = 0f;
    public static float ROTATE_Y = 0f;
    /**
     * These are applied after the base offset, in X, Y, Z order, and an axis set to zero is
     * skipped. With the defaults only the 90 degree Z turn is applied.
     */
    public static float ROTATE_Z = 90f;

    // Точное отклонение кончика меча в локальных координатах (отклонение = точка начала + offset)
    // (Умножается на TRAIL_WIDTH_SCALE)
    public static float TIP_OFFSET_X = 0f;
    public static float TIP_OFFSET_Y = 0f;
    /**
     * The tip point sits at TRAIL_BASE_OFFSET + TIP_OFFSET_Z * TRAIL_WIDTH_SCALE along local Z.
     * The defaults give 0 + 3 * 1 = 3, and a scale of 0.5 would give 1.5.
     */
    public static float TIP_OFFSET_Z = 3f;

    // Масштабирование ширины/длины кончика следа (не влияет на базу)
    public static float TRAIL_WIDTH_SCALE = 1f;

    // Базовое локальное смещение точки старта cлэйва (Z) (применяется к обоим: базе и кончику)
    public static float TRAIL_BASE_OFFSET = 0f;

    // Время жизни шлейфа в тиках (через сколько тиков полностью исчезает сегмент)
    public static float TRAIL_LIFETIME = 2.0f;

    // Scale parameters for the inverted layer
    public static float INV_SCALE_X = -1.06f;
    /**
     * These factors multiply the bone's current scale during the inverted pass only. The negative
     * X factor mirrors the bone, and render turns off face culling around that pass.
     */
    public static float INV_SCALE_Y = 1.06f;
    public static float INV_SCALE_Z = 1.0f;

    // Scale parameters for the glow layer (non-inverted)
    public static float GLOW_SCALE_X = 1.03f;
    public static float GLOW_SCALE_Y = 1.03f;
    public static float GLOW_SCALE_Z = 1.0f;

    /**
     * Used as the packed light for the bone pass (through fullBright) and for every trail vertex,
     * so neither one takes the light value passed in.
     */
    private static final int FULL_BRIGHT_LIGHTMAP = 15728880;
    private static final class_2960 WHITE_TEXTURE = class_2960.method_60655("minecraft", "textures/misc/white.png");
    /**
     * The blade pass builds its render type from this texture, and the renderType argument of
     * render is not used.
     */
    private final class_2960 textureLocation = class_2960.method_60655("swptf", "textures/item/test.png");
    /**
     * Reseeded from the clock on every inverted render, so the noise value stays the same within
     * each 40 ms window.
     */
    private final Random random = new Random();
    /**
     * Only the glow branch reassigns this, so an inverted instance keeps opaque white. fullBright
     * is not reassigned in render.
     */
    private int renderColor = 0xFFFFFFFF;
    private int fullBright = FULL_BRIGHT_LIGHTMAP;

    /**
     * Returns a 24-bit RGB value with no alpha byte. A name not listed falls back to white, the
     * same value as "white".
     */
    private int getTrailColor(String colorName) {
        return switch (colorName) {
            case "red" -> 0xFF0000;
            case "blue" -> 0x0055FF;
            case "green" -> 0x00FF33;
            case "yellow" -> 0xFFFF00;
            case "purple" -> 0xAA00FF;
            case "orange" -> 0xFF8800;
            case "cyan" -> 0x00FFFF;
            case "magenta" -> 0xFF00FF;
            case "white" -> 0xFFFFFF;
            case "indigo" -> 0x4B0082;
            default -> 0xFFFFFF;
        };
    }

    /**
     * The recursion applies the root bone first and this bone last, so the stack ends up holding
     * the whole ancestor chain. For each bone it applies the pivot and position (divided by 16),
     * the non-zero rotations in Z, Y, X order and any non-unit scale, then the negated pivot, so
     * rotation and scale act about the pivot.
     */
    public static void manualTransformToBone(class_4587 poseStack, GeoBone bone) {
        if (bone.getParent() != null) {
            manualTransformToBone(poseStack, bone.getParent());
        }
        poseStack.method_46416(bone.getPivotX() / 16f, bone.getPivotY() / 16f, bone.getPivotZ() / 16f);
        poseStack.method_46416(bone.getPosX() / 16f, bone.getPosY() / 16f, bone.getPosZ() / 16f);
        if (bone.getRotZ() != 0) poseStack.method_22907(class_7833.field_40718.rotation(bone.getRotZ()));
        if (bone.getRotY() != 0) poseStack.method_22907(class_7833.field_40716.rotation(bone.getRotY()));
        if (bone.getRotX() != 0) poseStack.method_22907(class_7833.field_40714.rotation(bone.getRotX()));
        if (bone.getScaleX() != 1 || bone.getScaleY() != 1 || bone.getScaleZ() != 1)
            poseStack.method_22905(bone.getScaleX(), bone.getScaleY(), bone.getScaleZ());
        poseStack.method_46416(-bone.getPivotX() / 16f, -bone.getPivotY() / 16f, -bone.getPivotZ() / 16f);
    }

    /**
     * Returns the first bone found in this order. For "blade_red_outline" the base name is
     * "blade_red", and it tries "blade_red_shaders", "blade_red_shader", "shaders", "shader" and
     * then "blade_red". It returns null if none of them exists.
     */
    private GeoBone getShaderTargetBone(BakedGeoModel bakedModel) {
        String baseName = targetBoneName.replace("_outline", "");
        GeoBone bone = bakedModel.getBone(baseName + "_shaders").orElse(null);
        if (bone != null) return bone;
        bone = bakedModel.getBone(baseName + "_shader").orElse(null);
        if (bone != null) return bone;
        bone = bakedModel.getBone("shaders").orElse(null);
        if (bone != null) return bone;
        bone = bakedModel.getBone("shader").orElse(null);
        if (bone != null) return bone;
        return bakedModel.getBone(baseName).orElse(null);
    }

    @Override
    public void render(class_4587 poseStack, GeoLightSaber animatable, BakedGeoModel bakedModel, class_1921 renderType, class_4597 bufferSource, class_4588 buffer, float partialTicks, int packedLight, int packedOverlay) {
        // A model without the target bone gets no blade pass and no trail update.
        GeoBone targetBone = bakedModel.getBone(targetBoneName).orElse(null);
        if (targetBone != null) {
            if (!inverted) {
                // Non-inverted layer: if the target bone is hidden, render nothing
                if (targetBone.isHidden()) return;
            } else {
                // Inverted layer: render blade only if parent blade is not hidden
                String parentBoneName = targetBoneName.replace("_outline", "");
                // If no bone with the "_outline"-stripped name exists, the inverted pass goes
                // ahead.
                GeoBone parentBone = bakedModel.getBone(parentBoneName).orElse(null);
                if (parentBone != null && parentBone.isHidden()) return;
            }

            class_1921 finalLayer = class_1921.method_23026(textureLocation);
            class_4588 targetBuffer = bufferSource.getBuffer(finalLayer);

            // The bone is forced visible so renderRecursively draws it, and the saved flag is
            // written back at the end. For the glow layer it is already false here, while an
            // inverted outline bone may come in hidden.
            boolean wasHidden = targetBone.isHidden();
            targetBone.setHidden(false);

            boolean shadersActive = SaberTrailRenderer.checkShadersActive();

            // A perspective projection (world or hand) has a non-zero m23; orthographic GUI rendering does not
            float m23 = RenderSystem.getProjectionMatrix().m23();
            // Any |m23| at or below 0.1 counts as orthographic, so no trail is recorded for that
            // render.
            boolean isPerspective = Math.abs(m23) > 0.1f;

            // Trails are recorded by one layer only: the inverted one without shaders, the main one with shaders
            boolean shouldProcessTrail = SaberTrailRenderer.isWorldRendering && isPerspective &&
                    (!shadersActive && inverted || shadersActive && !inverted);

            if (shouldProcessTrail) {
                class_1799 stack = null;
                // A stack is available only through GeoLightSaberRenderer, so any other renderer
                // gets no trail.
                if (this.getRenderer() instanceof GeoLightSaberRenderer saberRenderer) {
                    stack = saberRenderer.getCurrentStack();
                }

                if (stack != null) {
                    // This is world time plus partialTicks, so two frames within one tick get
                    // different values. Without a world it stays 0.
                    float clientTicks = 0;
                    class_310 client = class_310.method_1551();
                    if (client.field_1687 != null) {
                        clientTicks = client.field_1687.method_8510() + partialTicks;
                    }

                    // Check if this item is being held in the player's hands in first-person view
                    boolean isFirstPersonHand = false;
                    // The stack counts as in hand only if it is the same object as the main-hand
                    // or off-hand stack (an identity test, not equality) and the view check
                    // passes.
                    if (client.field_1724 != null && client.field_1690.method_31044().method_31034()) {
                        if (client.field_1724.method_6047() == stack || client.field_1724.method_6079() == stack) {
                            isFirstPersonHand = true;
                        }
                    }

                    // If it's in first-person and Shaders are active, skip trail updates entirely
                    if (!shadersActive || !isFirstPersonHand) {
                        // Trails are keyed by stack identity, so each held stack object gets its
                        // own trail.
                        SaberTrail trail = SaberTrailManager.getOrCreateTrail(stack);
                        trail.setFirstPerson(isFirstPersonHand);

                        // Record at most one segment per time value
                        if (Math.abs(trail.getLastRecordedTicks() - clientTicks) > 0.0001f) {
                            // With shaders a dedicated shader bone is used if one exists, and if
                            // none is found no segment is recorded.
                            GeoBone sourceBone = shadersActive ? getShaderTargetBone(bakedModel) : targetBone;
                            if (sourceBone != null) {
                                // The push and pop around this block keep the bone chain and trail
                                // offsets out of the blade pass drawn later.
                                poseStack.method_22903();
                                manualTransformToBone(poseStack, sourceBone);

                                poseStack.method_46416(BASE_OFFSET_X, BASE_OFFSET_Y, BASE_OFFSET_Z);
                                if (ROTATE_X != 0) poseStack.method_22907(class_7833.field_40714.rotationDegrees(ROTATE_X));
                                if (ROTATE_Y != 0) poseStack.method_22907(class_7833.field_40716.rotationDegrees(ROTATE_Y));
                                if (ROTATE_Z != 0) poseStack.method_22907(class_7833.field_40718.rotationDegrees(ROTATE_Z));

                                // The matrix maps the point's local coordinates to the space the
                                // points end up in. In third person that space is camera-relative,
                                // which is why the camera position is added below.
                                Matrix4f positionMatrix = poseStack.method_23760().method_23761();

                                // w is 1 so that the translation part of the matrix applies to
                                // both points.
                                Vector4f baseLocal = new Vector4f(0f, 0f, TRAIL_BASE_OFFSET, 1f);
                                Vector4f tipLocal = new Vector4f(TIP_OFFSET_X * TRAIL_WIDTH_SCALE, TIP_OFFSET_Y * TRAIL_WIDTH_SCALE, TRAIL_BASE_OFFSET + TIP_OFFSET_Z * TRAIL_WIDTH_SCALE, 1f);

                                positionMatrix.transform(baseLocal);
                                positionMatrix.transform(tipLocal);

                                class_243 worldBase;
                                class_243 worldTip;
                                class_243 cameraPos = client.field_1773.method_19418().method_19326();

                                if (isFirstPersonHand) {
                                    // The hand pose is in view space; rotate by the camera to get world orientation
                                    Vector3f vecBase = new Vector3f(baseLocal.x, baseLocal.y, baseLocal.z);
                                    Vector3f vecTip = new Vector3f(tipLocal.x, tipLocal.y, tipLocal.z);
                                    Quaternionf cameraRot = client.field_1773.method_19418().method_23767();
                                    vecBase.rotate(cameraRot);
                                    vecTip.rotate(cameraRot);
                                    worldBase = new class_243(vecBase.x + cameraPos.field_1352, vecBase.y + cameraPos.field_1351, vecBase.z + cameraPos.field_1350);
                                    worldTip = new class_243(vecTip.x + cameraPos.field_1352, vecTip.y + cameraPos.field_1351, vecTip.z + cameraPos.field_1350);
                                } else {
                                    worldBase = new class_243(baseLocal.x + cameraPos.field_1352, baseLocal.y + cameraPos.field_1351, baseLocal.z + cameraPos.field_1350);
                                    worldTip = new class_243(tipLocal.x + cameraPos.field_1352, tipLocal.y + cameraPos.field_1351, tipLocal.z + cameraPos.field_1350);
                                }

                                poseStack.method_22909();

                                // addSegment may drop an unchanged pair, but lastRecordedTicks is
                                // stamped either way, so the time is consumed.
                                trail.addSegment(worldBase, worldTip, clientTicks);
                                trail.setLastRecordedTicks(clientTicks);

                                // For "blade_two_red_outline": removing "blade_" gives
                                // "two_red_outline", then "two_red", then "red", which maps to
                                // 0xFF0000.
                                String colorName = targetBoneName.replace("blade_", "").replace("_outline", "").replace("two_", "");
                                trail.setColorRGB(getTrailColor(colorName));

                                // Besides stamping this stack, the call prunes trails of stacks
                                // that have not been seen for over 100 ticks.
                                SaberTrailManager.update(stack, clientTicks);
                            }
                        }

                        // With shaders active the trail is drawn here directly
                        if (shadersActive) {
                            // Expired segments are removed first, so the draw below only sees
                            // segments younger than TRAIL_LIFETIME.
                            trail.tick(clientTicks);
                            drawTrailDirect(bufferSource, trail, client.field_1773.method_19418().method_19326(), clientTicks);
                        }
                    }
                }
            }

            poseStack.method_22903();

            // The original scales are kept so the bone can be restored after the pass; the new
            // scale is a factor of the old one, not an absolute value.
            float origScaleX = targetBone.getScaleX();
            float origScaleY = targetBone.getScaleY();
            float origScaleZ = targetBone.getScaleZ();
            if (inverted) {
                targetBone.setScaleX(INV_SCALE_X * origScaleX);
                targetBone.setScaleY(INV_SCALE_Y * origScaleY);
                targetBone.setScaleZ(INV_SCALE_Z * origScaleZ);

                RenderSystem.disableCull();

                long millis = System.currentTimeMillis();
                // Milliseconds are wrapped at 1,000,000 and turned into seconds, so the time wraps
                // every 1000 s. The sine term stays within ±0.01.
                float systemTime = (millis % 1000000L) / 1000.0f;
                float sineWave = (float) Math.sin(systemTime * 3.0f);
                float sinePart = sineWave * 0.01f;

                random.setSeed(millis / 40L);
                float randomNoise = random.nextFloat() * 2.0f - 1.0f;
                // The noise is skewed: positive draws reach up to 0.015, negative ones only down
                // to -0.005.
                float randomPart = randomNoise > 0 ? randomNoise * 0.015f : randomNoise * 0.005f;

                // With the sine term the sum lies in [-0.015, 0.025) before brightnessFactor
                // scales it.
                float finalUVOffset = (sinePart + randomPart) * this.brightnessFactor;
                // The shift is in U only and is reset to identity right after renderRecursively.
                RenderSystem.setTextureMatrix(new Matrix4f().translation(finalUVOffset, 0f, 0f));
            } else {
                targetBone.setScaleX(GLOW_SCALE_X * origScaleX);
                targetBone.setScaleY(GLOW_SCALE_Y * origScaleY);
                targetBone.setScaleZ(GLOW_SCALE_Z * origScaleZ);
                float clientTicks = 0;
                if (class_310.method_1551().field_1687 != null) {
                    clientTicks = class_310.method_1551().field_1687.method_8510() + partialTicks;
                }

                float sineWave = (float) Math.sin(clientTicks * 0.3f);
                // The base swings between 0.8 and 0.9. The noise adds ±0.03 and ±0.02 and the
                // flash adds 0 to 0.05, so the raw sum stays within 1.0.
                float baseBrightness = (sineWave + 1.0f) * 0.05f + 0.8f;
                float noise1 = (float) Math.sin(clientTicks * 1.5f) * 0.03f;
                float noise2 = (float) Math.cos(clientTicks * 3.7f) * 0.02f;
                float flash = Math.max(0f, (float) Math.sin(clientTicks * 0.8f)) * 0.05f;

                float finalBrightness = (baseBrightness + noise1 + noise2 + flash) * this.brightnessFactor;
                // Since the raw value is at most 1.0 times brightnessFactor, any factor below 0.8
                // always gives the floor of 0.8.
                finalBrightness = Math.max(0.8f, Math.min(1.0f, finalBrightness));

                int colorComponent = (int) (finalBrightness * 255.0f);
                // Brightness 0.9 gives 229 (0xE5) per channel, so the color is 0xFFE5E5E5.
                this.renderColor = (255 << 24) | (colorComponent << 16) | (colorComponent << 8) | colorComponent;
            }

            this.getRenderer().renderRecursively(poseStack, animatable, targetBone, finalLayer, bufferSource, targetBuffer, true, partialTicks, this.fullBright, packedOverlay, this.renderColor);

            if (inverted) {
                RenderSystem.setTextureMatrix(new Matrix4f());
                RenderSystem.enableCull();
            }

            poseStack.method_22909();

            targetBone.setScaleX(origScaleX);
            targetBone.setScaleY(origScaleY);
            targetBone.setScaleZ(origScaleZ);
            targetBone.setHidden(wasHidden);
        }
    }

    private void drawTrailDirect(class_4597 bufferSource, SaberTrail trail, class_243 cameraPos, float currentTicks) {
        List<SaberTrail.Segment> segments = trail.getSegments();
        // Quads join neighbouring segments, so at least two are needed.
        if (segments.size() < 2) return;

        class_1921 layer = class_1921.method_23592(WHITE_TEXTURE, true);
        class_4588 builder = bufferSource.getBuffer(layer);
        // An identity matrix is used because the vertex positions below are already relative to
        // the camera.
        Matrix4f matrix = new Matrix4f();

        float accentR = ((trail.getColorRGB() >> 16) & 0xFF) / 255f;
        float accentG = ((trail.getColorRGB() >> 8) & 0xFF) / 255f;
        float accentB = (trail.getColorRGB() & 0xFF) / 255f;

        int size = segments.size();
        for (int i = 0; i < size - 1; i++) {
            SaberTrail.Segment seg1 = segments.get(i);
            SaberTrail.Segment seg2 = segments.get(i + 1);

            // Time fade envelope: young segments go from near-white to the accent color, older ones fade out
            float age1 = (currentTicks - seg1.ticks) / TRAIL_LIFETIME;
            age1 = Math.max(0f, Math.min(1f, age1));
            float r1, g1, b1, a1;
            float n = 0.35f; // 35%
            if (age1 < n) {
                float t = age1 / n;
                // Each start channel is at least 0.92, so a red accent (1, 0, 0) starts at (1,
                // 0.92, 0.92), almost white.
                float cStartR = Math.max(0.92f, accentR);
                float cStartG = Math.max(0.92f, accentG);
                float cStartB = Math.max(0.92f, accentB);
                r1 = cStartR + (accentR - cStartR) * t;
                g1 = cStartG + (accentG - cStartG) * t;
                b1 = cStartB + (accentB - cStartB) * t;
                a1 = 1.0f;
            } else {
                r1 = accentR;
                g1 = accentG;
                b1 = accentB;
                float t = (age1 - n) / (1.0f - n);
                a1 = Math.max(0f, 1f - t);
            }
            // Packs the color as ARGB. An alpha of 1.0 gives 255 in the top byte.
            int color1 = ((int)(a1 * 255) << 24) | ((int)(r1 * 255) << 16) | ((int)(g1 * 255) << 8) | (int)(b1 * 255);

            // This is the same envelope applied to the second segment, so the color blends along
            // the quad from the older edge to the newer one.
            float age2 = (currentTicks - seg2.ticks) / TRAIL_LIFETIME;
            age2 = Math.max(0f, Math.min(1f, age2));
            float r2, g2, b2, a2;
            if (age2 < n) {
                float t = age2 / n;
                float cStartR = Math.max(0.92f, accentR);
                float cStartG = Math.max(0.92f, accentG);
                float cStartB = Math.max(0.92f, accentB);
                r2 = cStartR + (accentR - cStartR) * t;
                g2 = cStartG + (accentG - cStartG) * t;
                b2 = cStartB + (accentB - cStartB) * t;
                a2 = 1.0f;
            } else {
                r2 = accentR;
                g2 = accentG;
                b2 = accentB;
                float t = (age2 - n) / (1.0f - n);
                a2 = Math.max(0f, 1f - t);
            }
            int color2 = ((int)(a2 * 255) << 24) | ((int)(r2 * 255) << 16) | ((int)(g2 * 255) << 8) | (int)(b2 * 255);

            // Coordinate transformations to relative player camera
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

            // Front face
            builder.method_22918(matrix, x1_base, y1_base, z1_base).method_39415(color1).method_22913(0.0f, 0f).method_60803(FULL_BRIGHT_LIGHTMAP).method_22914(0, 1, 0);
            builder.method_22918(matrix, x1_tip, y1_tip, z1_tip).method_39415(color1).method_22913(0.0f, 0f).method_60803(FULL_BRIGHT_LIGHTMAP).method_22914(0, 1, 0);
            builder.method_22918(matrix, x2_tip, y2_tip, z2_tip).method_39415(color2).method_22913(0.0f, 0f).method_60803(FULL_BRIGHT_LIGHTMAP).method_22914(0, 1, 0);
            builder.method_22918(matrix, x2_base, y2_base, z2_base).method_39415(color2).method_22913(0.0f, 0f).method_60803(FULL_BRIGHT_LIGHTMAP).method_22914(0, 1, 0);

            // Back face with reversed winding

            builder.method_22918(matrix, x2_base, y2_base, z2_base).method_39415(color2).method_22913(0.0f, 0f).method_60803(FULL_BRIGHT_LIGHTMAP).method_22914(0, -1, 0);
            builder.method_22918(matrix, x2_tip, y2_tip, z2_tip).method_39415(color2).method_22913(0.0f, 0f).method_60803(FULL_BRIGHT_LIGHTMAP).method_22914(0, -1, 0);
            builder.method_22918(matrix, x1_tip, y1_tip, z1_tip).method_39415(color1).method_22913(0.0f, 0f).method_60803(FULL_BRIGHT_LIGHTMAP).method_22914(0, -1, 0);
            builder.method_22918(matrix, x1_base, y1_base, z1_base).method_39415(color1).method_22913(0.0f, 0f).method_60803(FULL_BRIGHT_LIGHTMAP).method_22914(0, -1, 0);
        }
    }
}
