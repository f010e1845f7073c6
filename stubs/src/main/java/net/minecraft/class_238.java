// Stand-in for Minecraft's class_238 (Box), written for this mod's stand-in host.
package net.minecraft;

import java.util.Optional;

/** An axis-aligned box. */
public class class_238 {
    public final double field_1323, field_1322, field_1321, field_1320, field_1325, field_1324;

    public class_238(double x1, double y1, double z1, double x2, double y2, double z2) {
        field_1323 = Math.min(x1, x2);
        field_1322 = Math.min(y1, y2);
        field_1321 = Math.min(z1, z2);
        field_1320 = Math.max(x1, x2);
        field_1325 = Math.max(y1, y2);
        field_1324 = Math.max(z1, z2);
    }

    public class_238 method_1014(double value) {
        return new class_238(field_1323 - value, field_1322 - value, field_1321 - value, field_1320 + value, field_1325 + value, field_1324 + value);
    }

    /** Grows the box in the direction of the vector. */
    public class_238 method_18804(class_243 scale) {
        return new class_238(field_1323 + Math.min(0, scale.field_1352), field_1322 + Math.min(0, scale.field_1351), field_1321 + Math.min(0, scale.field_1350),
                field_1320 + Math.max(0, scale.field_1352), field_1325 + Math.max(0, scale.field_1351), field_1324 + Math.max(0, scale.field_1350));
    }

    public boolean method_994(class_238 box) {
        return field_1323 < box.field_1320 && field_1320 > box.field_1323 && field_1322 < box.field_1325 && field_1325 > box.field_1322
                && field_1321 < box.field_1324 && field_1324 > box.field_1321;
    }

    public boolean method_1006(class_243 pos) {
        return pos.field_1352 >= field_1323 && pos.field_1352 < field_1320 && pos.field_1351 >= field_1322 && pos.field_1351 < field_1325
                && pos.field_1350 >= field_1321 && pos.field_1350 < field_1324;
    }

    /** The first point where the segment from min to max enters the box, if it does. */
    public Optional<class_243> method_992(class_243 min, class_243 max) {
        double[] from = {min.field_1352, min.field_1351, min.field_1350};
        double[] delta = {max.field_1352 - min.field_1352, max.field_1351 - min.field_1351, max.field_1350 - min.field_1350};
        double[] low = {field_1323, field_1322, field_1321};
        double[] high = {field_1320, field_1325, field_1324};
        // A start inside the box leaves enter at 0 and returns the start point; Minecraft's box
        // raycast gives empty there.
        double enter = 0.0, exit = 1.0;
        for (int axis = 0; axis < 3; axis++) {
            if (Math.abs(delta[axis]) < 1.0E-9) {
                if (from[axis] < low[axis] || from[axis] > high[axis]) return Optional.empty();
                continue;
            }
            double t1 = (low[axis] - from[axis]) / delta[axis];
            double t2 = (high[axis] - from[axis]) / delta[axis];
            enter = Math.max(enter, Math.min(t1, t2));
            exit = Math.min(exit, Math.max(t1, t2));
            if (enter > exit) return Optional.empty();
        }
        return Optional.of(min.method_1019(new class_243(delta[0], delta[1], delta[2]).method_1021(enter)));
    }
}
