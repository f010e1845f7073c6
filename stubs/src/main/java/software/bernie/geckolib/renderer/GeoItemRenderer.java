// Stand-in for GeckoLib's GeoItemRenderer (software.bernie.geckolib), written for this mod's stand-in host.
package software.bernie.geckolib.renderer;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_4587;
import net.minecraft.class_4588;
import net.minecraft.class_4597;
import net.minecraft.class_756;
import net.minecraft.class_7833;
import net.minecraft.class_811;

import org.joml.Matrix4f;
import org.joml.Vector3f;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.cache.object.GeoCube;
import software.bernie.geckolib.constant.DataTickets;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

/** Draws a GeckoLib item: animations first, then the visible bones, then every layer. */
public class GeoItemRenderer<T extends class_1792 & GeoItem> extends class_756 implements GeoRenderer<T> {
    /** Corner indexes (bit 0 x, bit 1 y, bit 2 z) of the six faces, each followed by its normal. */
    private static final int[][] FACES = {{0, 4, 6, 2, -1, 0, 0}, {1, 3, 7, 5, 1, 0, 0}, {0, 1, 5, 4, 0, -1, 0},
            {2, 6, 7, 3, 0, 1, 0}, {0, 2, 3, 1, 0, 0, -1}, {4, 5, 7, 6, 0, 0, 1}};
    private static final float[][] UV = {{0, 0}, {1, 0}, {1, 1}, {0, 1}};
    protected final GeoModel<T> model;
    private final List<GeoRenderLayer<T>> renderLayers = new ArrayList<>();
    protected class_1799 currentItemStack;

    public GeoItemRenderer(GeoModel<T> model) {
        this.model = model;
    }

    public GeoItemRenderer<T> addRenderLayer(GeoRenderLayer<T> renderLayer) {
        renderLayers.add(renderLayer);
        return this;
    }

    public List<GeoRenderLayer<T>> getRenderLayers() {
        return renderLayers;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void method_3166(class_1799 stack, class_811 mode, class_4587 poseStack, class_4597 bufferSource, int packedLight, int packedOverlay) {
        currentItemStack = stack;
        T animatable = (T) stack.method_7909();
        BakedGeoModel bakedModel = model.getBakedModel(model.getModelResource(animatable));
        AnimationState<T> state = new AnimationState<>();
        state.setData(DataTickets.ITEMSTACK, stack);
        // The instance id is the stack's identity hash in this stub, whereas GeckoLib takes it
        // from GeoItem.getId(stack).
        model.handleAnimations(animatable, System.identityHashCode(stack), state);
        class_1921 renderType = class_1921.method_23578(model.getTextureResource(animatable));
        class_4588 buffer = bufferSource.getBuffer(renderType);
        for (GeoBone bone : bakedModel.topLevelBones()) {
            // Partial tick is always 0 here.
            renderRecursively(poseStack, animatable, bone, renderType, bufferSource, buffer, false, 0, packedLight, packedOverlay, 0xFFFFFFFF);
        }
        for (GeoRenderLayer<T> layer : renderLayers) {
            layer.render(poseStack, animatable, bakedModel, renderType, bufferSource, buffer, 0, packedLight, packedOverlay);
        }
    }

    /** Draws the bone's cubes and then its children, each in the bone's transform; a hidden bone is skipped with its children. */
    @Override
    public void renderRecursively(class_4587 poseStack, T animatable, GeoBone bone, class_1921 renderType, class_4597 bufferSource, class_4588 buffer,
            boolean isReRender, float partialTick, int packedLight, int packedOverlay, int colour) {
        if (bone.isHidden()) return;
        poseStack.method_22903();
        poseStack.method_46416(bone.getPivotX() / 16f, bone.getPivotY() / 16f, bone.getPivotZ() / 16f);
        poseStack.method_22907(class_7833.field_40718.rotation(bone.getRotZ()));
        poseStack.method_22907(class_7833.field_40716.rotation(bone.getRotY()));
        poseStack.method_22907(class_7833.field_40714.rotation(bone.getRotX()));
        poseStack.method_22905(bone.getScaleX(), bone.getScaleY(), bone.getScaleZ());
        poseStack.method_46416(-bone.getPivotX() / 16f, -bone.getPivotY() / 16f, -bone.getPivotZ() / 16f);
        Matrix4f matrix = poseStack.method_23760().method_23761();
        for (GeoCube cube : bone.getCubes()) {
            Vector3f from = new Vector3f(cube.origin()).div(16f);
            Vector3f to = new Vector3f(cube.origin()).add(cube.size()).div(16f);
            for (int[] face : FACES) {
                for (int corner = 0; corner < 4; corner++) {
                    int index = face[corner];
                    // Every face gets the whole texture (UV 0 to 1), and packedOverlay is not
                    // written to any vertex in this stub; GeckoLib maps each face by the model's
                    // uv and passes the overlay.
                    buffer.method_22918(matrix, (index & 1) == 0 ? from.x : to.x, (index & 2) == 0 ? from.y : to.y, (index & 4) == 0 ? from.z : to.z)
                            .method_39415(colour).method_22913(UV[corner][0], UV[corner][1]).method_60803(packedLight).method_22914(face[4], face[5], face[6]);
                }
            }
        }
        for (GeoBone child : bone.getChildBones()) {
            renderRecursively(poseStack, animatable, child, renderType, bufferSource, buffer, isReRender, partialTick, packedLight, packedOverlay, colour);
        }
        poseStack.method_22909();
    }
}
