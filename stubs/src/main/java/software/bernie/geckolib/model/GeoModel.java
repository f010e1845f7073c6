// Stand-in for GeckoLib's GeoModel (software.bernie.geckolib), written for this mod's stand-in host.
package software.bernie.geckolib.model;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2960;

import org.joml.Vector3f;

import software.bernie.geckolib.animatable.GeoItem;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.AnimationProcessor;
import software.bernie.geckolib.animation.AnimationState;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.cache.object.BakedGeoModel;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.cache.object.GeoCube;

/** Names an animatable's geo, texture and animation files; loads the geo file and runs the animations. */
public abstract class GeoModel<T extends GeoItem> {
    private final AnimationProcessor processor = new AnimationProcessor();
    private final Map<class_2960, BakedGeoModel> models = new HashMap<>();

    public abstract class_2960 getModelResource(T animatable);

    public abstract class_2960 getTextureResource(T animatable);

    public abstract class_2960 getAnimationResource(T animatable);

    public AnimationProcessor getAnimationProcessor() {
        return processor;
    }

    /** The model in assets/<namespace>/<path> on the classpath, loaded once. */
    public BakedGeoModel getBakedModel(class_2960 location) {
        // The model is loaded lazily from the classpath on first request and cached by location in
        // this stub, while GeckoLib bakes geo files from resources ahead of time.
        BakedGeoModel model = models.computeIfAbsent(location, GeoModel::loadModel);
        processor.setActiveModel(model.bones());
        return model;
    }

    private static BakedGeoModel loadModel(class_2960 location) {
        JsonObject geometry = readJson(location).getAsJsonArray("minecraft:geometry").get(0).getAsJsonObject();
        Map<String, GeoBone> bones = new HashMap<>();
        List<GeoBone> topLevel = new ArrayList<>();
        for (JsonElement element : geometry.getAsJsonArray("bones")) {
            JsonObject json = element.getAsJsonObject();
            GeoBone parent = json.has("parent") ? bones.get(json.get("parent").getAsString()) : null;
            float[] rotation = json.has("rotation") ? floats(json.getAsJsonArray("rotation")) : new float[3];
            for (int i = 0; i < 3; i++) rotation[i] = (float) Math.toRadians(rotation[i]);
            GeoBone bone = new GeoBone(parent, json.get("name").getAsString(), floats(json.getAsJsonArray("pivot")), rotation);
            // Only each cube's origin and size are read here; GeckoLib also bakes a cube's uv,
            // inflate and rotation.
            if (json.has("cubes")) {
                for (JsonElement cube : json.getAsJsonArray("cubes")) {
                    float[] origin = floats(cube.getAsJsonObject().getAsJsonArray("origin"));
                    float[] size = floats(cube.getAsJsonObject().getAsJsonArray("size"));
                    bone.getCubes().add(new GeoCube(new Vector3f(origin), new Vector3f(size)));
                }
            }
            bones.put(bone.getName(), bone);
            (parent == null ? topLevel : parent.getChildBones()).add(bone);
        }
        return new BakedGeoModel(topLevel, bones);
    }

    private static float[] floats(JsonArray array) {
        return new float[] {array.get(0).getAsFloat(), array.get(1).getAsFloat(), array.get(2).getAsFloat()};
    }

    private static JsonObject readJson(class_2960 location) {
        String path = "assets/" + location.method_12836() + "/" + location.method_12832();
        try (InputStream in = GeoModel.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new IllegalArgumentException("Missing resource " + location);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + location, e);
        }
    }

    /** Runs the instance's controllers (each animation must be in the animation file), then setCustomAnimations. */
    public void handleAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
        // This stub applies no keyframes to any bone and only checks that each stage's animation
        // name exists, throwing otherwise; GeckoLib animates bone rotation, position and scale. It
        // also rereads the animation file on every call.
        AnimatableManager<T> manager = animatable.getAnimatableInstanceCache().getManagerForId(instanceId);
        JsonObject animations = readJson(getAnimationResource(animatable)).getAsJsonObject("animations");
        for (AnimationController<T> controller : manager.getAnimationControllers().values()) {
            controller.process(animationState);
            for (RawAnimation.Stage stage : controller.getCurrentRawAnimation().getAnimationStages()) {
                if (!animations.has(stage.animationName())) {
                    throw new IllegalStateException("Unable to find animation: " + stage.animationName() + " in " + getAnimationResource(animatable));
                }
            }
        }
        setCustomAnimations(animatable, instanceId, animationState);
    }

    public void setCustomAnimations(T animatable, long instanceId, AnimationState<T> animationState) {
    }
}
