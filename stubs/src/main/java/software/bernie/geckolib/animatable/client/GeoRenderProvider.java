// Stand-in for GeckoLib's GeoRenderProvider (software.bernie.geckolib), written for this mod's stand-in host.
package software.bernie.geckolib.animatable.client;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_756;

import software.bernie.geckolib.animatable.GeoItem;

/** Hands the game the renderer of a GeckoLib item. */
public interface GeoRenderProvider {
    GeoRenderProvider DEFAULT = new GeoRenderProvider() {
    };
    Map<class_1792, GeoRenderProvider> PROVIDERS = new IdentityHashMap<>();

    /** The provider the stack's item handed over through createGeoRenderer, asked for once per item. */
    static GeoRenderProvider of(class_1799 stack) {
        if (!(stack.method_7909() instanceof GeoItem item)) return DEFAULT;
        return PROVIDERS.computeIfAbsent(stack.method_7909(), key -> {
            GeoRenderProvider[] provider = {DEFAULT};
            item.createGeoRenderer(created -> provider[0] = created);
            return provider[0];
        });
    }

    default class_756 getGeoItemRenderer() {
        return null;
    }
}
