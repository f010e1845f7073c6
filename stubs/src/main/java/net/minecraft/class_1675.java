// Stand-in for Minecraft's class_1675 (ProjectileUtil), written for this mod's stand-in host.
package net.minecraft;

import java.util.function.Predicate;

/** Finds the nearest entity that a segment passes through. */
public final class class_1675 {
    private class_1675() {
    }

    public static class_3966 method_18075(class_1297 entity, class_243 min, class_243 max, class_238 box, Predicate<class_1297> predicate, double maxDistance) {
        double best = maxDistance;
        class_3966 hit = null;
        for (class_1297 other : entity.method_37908().method_8333(entity, box, predicate)) {
            // The box is used as is, while Minecraft first grows each candidate's box by that
            // entity's targeting margin.
            class_238 otherBox = other.method_5829();
            if (otherBox.method_1006(min)) {
                if (best >= 0.0) {
                    hit = new class_3966(other, min);
                    best = 0.0;
                }
                continue;
            }
            var point = otherBox.method_992(min, max);
            if (point.isPresent() && min.method_1025(point.get()) < best) {
                hit = new class_3966(other, point.get());
                best = min.method_1025(point.get());
            }
        }
        return hit;
    }
}
