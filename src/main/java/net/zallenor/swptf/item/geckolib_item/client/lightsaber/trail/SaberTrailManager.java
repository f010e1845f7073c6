/*
 * Keeps one SaberTrail per item stack object, keyed by identity, so equal but distinct stacks get
 * separate trails. getOrCreateTrail creates a trail on first use, and update stamps a stack's time
 * and sweeps out trails that have gone stale.
 */
package net.zallenor.swptf.item.geckolib_item.client.lightsaber.trail;

import java.util.IdentityHashMap;
import java.util.Map;

import net.minecraft.class_1799;

public class SaberTrailManager {
    private static final Map<class_1799, SaberTrail> TRAILS = new IdentityHashMap<>();
    private static final Map<class_1799, Float> LAST_UPDATE_TICKS = new IdentityHashMap<>();

    public static SaberTrail getOrCreateTrail(class_1799 stack) {
        return TRAILS.computeIfAbsent(stack, k -> new SaberTrail());
    }

    public static Map<class_1799, SaberTrail> getTrails() {
        return TRAILS;
    }

    public static void update(class_1799 stack, float currentTicks) {
        LAST_UPDATE_TICKS.put(stack, currentTicks);
        // Cleanup entries that haven't been updated in over 100 ticks
        TRAILS.keySet().removeIf(k -> {
            Float lastUpdate = LAST_UPDATE_TICKS.get(k);
            if (lastUpdate == null || currentTicks - lastUpdate > 100.0f) {
                LAST_UPDATE_TICKS.remove(k);
                return true;
            }
            return false;
        });
    }
}
