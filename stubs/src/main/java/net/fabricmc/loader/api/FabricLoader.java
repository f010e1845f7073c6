// Stand-in for Fabric Loader's FabricLoader, written for this mod's stand-in host.
package net.fabricmc.loader.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import net.fabricmc.api.EnvType;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

/**
 * Reads every fabric.mod.json on the classpath and the mixin configs they name; the game runs as a
 * client with its integrated server. Of Mixin it does only what this mod uses: the stand-in's own
 * methods call the {@code @Inject} handlers at HEAD or RETURN themselves.
 */
public final class FabricLoader {
    private static final FabricLoader INSTANCE = new FabricLoader();
    private final List<JsonObject> mods = new ArrayList<>();
    /**
     * These ids count as loaded without any fabric.mod.json. Fabric Loader reports only the mods
     * it actually found.
     */
    private final Set<String> modIds = new HashSet<>(Set.of("minecraft", "java", "fabricloader", "fabric-api", "geckolib"));
    /** Each mixin class of the configs (common and client), with the class its {@code @Mixin} names. */
    private final Map<String, String> mixinTargets = new LinkedHashMap<>();

    private FabricLoader() {
        try {
            for (URL url : Collections.list(FabricLoader.class.getClassLoader().getResources("fabric.mod.json"))) {
                try (Reader reader = new InputStreamReader(url.openStream(), StandardCharsets.UTF_8)) {
                    JsonObject mod = JsonParser.parseReader(reader).getAsJsonObject();
                    mods.add(mod);
                    modIds.add(mod.get("id").getAsString());
                    if (mod.has("mixins")) mod.getAsJsonArray("mixins").forEach(config -> readMixinConfig(config.getAsString()));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read fabric.mod.json", e);
        }
    }

    private void readMixinConfig(String name) {
        try (Reader reader = new InputStreamReader(FabricLoader.class.getClassLoader().getResourceAsStream(name), StandardCharsets.UTF_8)) {
            JsonObject config = JsonParser.parseReader(reader).getAsJsonObject();
            for (String side : List.of("mixins", "client")) {
                if (!config.has(side)) continue;
                for (JsonElement mixin : config.getAsJsonArray(side)) {
                    String className = config.get("package").getAsString() + "." + mixin.getAsString();
                    mixinTargets.put(className, mixinTarget(className));
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException("Cannot read mixin config " + name, e);
        }
    }

    /** The class that {@code @Mixin} names; it is kept in the class file only, so it is read there. */
    private static String mixinTarget(String className) throws IOException {
        String[] target = new String[1];
        try (InputStream in = FabricLoader.class.getClassLoader().getResourceAsStream(className.replace('.', '/') + ".class")) {
            new ClassReader(in).accept(new ClassVisitor(Opcodes.ASM9) {
                @Override
                public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                    return !descriptor.equals(Type.getDescriptor(Mixin.class)) ? null : new AnnotationVisitor(Opcodes.ASM9) {
                        @Override
                        public AnnotationVisitor visitArray(String name) {
                            return !name.equals("value") ? null : new AnnotationVisitor(Opcodes.ASM9) {
                                @Override
                                public void visit(String unnamed, Object value) {
                                    // If @Mixin names several classes, only the last one read is
                                    // kept here. Mixin applies the mixin to each class it names.
                                    target[0] = ((Type) value).getClassName();
                                }
                            };
                        }
                    };
                }
            }, ClassReader.SKIP_CODE);
        }
        return target[0];
    }

    /** Calls each {@code @Inject} handler that a mixin of the target class sets at that point of the method. */
    public void inject(Class<?> target, String method, String at, CallbackInfo info, Object... args) {
        Object[] handlerArgs = Arrays.copyOf(args, args.length + 1);
        handlerArgs[args.length] = info;
        mixinTargets.forEach((mixinName, targetName) -> {
            if (!target.getName().equals(targetName)) return;
            try {
                Class<?> mixin = Class.forName(mixinName);
                for (Method handler : mixin.getDeclaredMethods()) {
                    Inject inject = handler.getAnnotation(Inject.class);
                    if (inject == null || !Arrays.asList(inject.method()).contains(method)
                            || Arrays.stream(inject.at()).map(At::value).noneMatch(at::equals)) continue;
                    handler.setAccessible(true);
                    // Each call runs the handler on a new instance of the mixin class. Mixin
                    // merges handlers into the target class, so there they run on the target
                    // object itself.
                    handler.invoke(mixin.getDeclaredConstructor().newInstance(), handlerArgs);
                }
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("Cannot apply mixin " + mixinName, e);
            }
        });
    }

    public static FabricLoader getInstance() {
        return INSTANCE;
    }

    public boolean isModLoaded(String id) {
        return modIds.contains(id);
    }

    public EnvType getEnvironmentType() {
        // Always CLIENT here, even for a dedicated server. Fabric Loader reports the side the game
        // actually runs as.
        return EnvType.CLIENT;
    }

    /** Makes one instance of each class that the mods list under the entrypoint key. */
    public <T> List<T> getEntrypoints(String key, Class<T> type) {
        List<T> entrypoints = new ArrayList<>();
        for (JsonObject mod : mods) {
            if (!mod.has("entrypoints") || !mod.getAsJsonObject("entrypoints").has(key)) continue;
            for (JsonElement name : mod.getAsJsonObject("entrypoints").getAsJsonArray(key)) {
                try {
                    // Only plain class-name strings are accepted here. Fabric Loader also takes
                    // object entries with an adapter, and method or field references.
                    entrypoints.add(type.cast(Class.forName(name.getAsString()).getDeclaredConstructor().newInstance()));
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException("Cannot create entrypoint " + name, e);
                }
            }
        }
        return entrypoints;
    }
}
