// Stand-in for Minecraft's class_702 (ParticleManager), written for this mod's stand-in host.
package net.minecraft;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.fabric.api.client.particle.v1.ParticleFactoryRegistry;

/** Makes particles through the registered factories, with sprites from particles/<name>.json, and ticks them. */
public class class_702 {
    private final class_638 world;
    private final Map<class_2400, class_707<class_2400>> factories = new HashMap<>();
    private final List<class_703> particles = new ArrayList<>();

    public class_702(class_638 world) {
        this.world = world;
        ParticleFactoryRegistry.getInstance().factories().forEach((type, pending) ->
                factories.put(type, pending.create(loadSprites(class_7923.field_41180.method_10221(type)))));
    }

    private static class_4002 loadSprites(class_2960 id) {
        String path = "assets/" + id.method_12836() + "/particles/" + id.method_12832() + ".json";
        List<class_1058> sprites = new ArrayList<>();
        try (InputStream in = class_702.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) throw new IllegalStateException("Missing texture list for particle " + id);
            for (JsonElement texture : JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject().getAsJsonArray("textures")) {
                String[] name = texture.getAsString().split(":", 2);
                sprites.add(new class_1058(class_2960.method_60655(name[0], "particle/" + name[1])));
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read " + path, e);
        }
        return new class_4002() {
            @Override
            public class_1058 method_18138(int age, int maxAge) {
                // Clamps the index and treats a zero lifetime as one; Minecraft's sprite list
                // takes age times (count - 1) over maxAge unguarded.
                return sprites.get(Math.min(sprites.size() - 1, age * (sprites.size() - 1) / Math.max(1, maxAge)));
            }

            @Override
            public class_1058 method_18139(class_5819 random) {
                return sprites.get(random.method_43048(sprites.size()));
            }
        };
    }

    public class_703 method_3056(class_2394 effect, double x, double y, double z, double velocityX, double velocityY, double velocityZ) {
        class_707<class_2400> factory = factories.get(effect);
        class_703 particle = factory == null ? null : factory.method_3090((class_2400) effect, world, x, y, z, velocityX, velocityY, velocityZ);
        // Joins the live list at once, with no cap; Minecraft's manager queues new particles until
        // its next tick and keeps at most 16384 per sheet.
        if (particle != null) particles.add(particle);
        return particle;
    }

    public void method_3057() {
        particles.forEach(class_703::method_3070);
        particles.removeIf(particle -> !particle.method_3086());
    }

    public List<class_703> particles() {
        return particles;
    }
}
