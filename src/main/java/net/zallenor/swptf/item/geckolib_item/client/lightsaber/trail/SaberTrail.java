/*
 * Holds one stack's trail as a time-ordered list of base/tip point pairs, along with its color, a
 * first-person flag and two time markers. The render layer appends pairs through addSegment and
 * stamps lastRecordedTicks so one time value is recorded once. tick drops segments older than
 * TRAIL_LIFETIME, at most once per distinct time value, and getSegments hands the live list to the
 * drawer.
 */
package net.zallenor.swptf.item.geckolib_item.client.lightsaber.trail;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.class_243;

public class SaberTrail {
    public static class Segment {
        public final class_243 base;
        public final class_243 tip;
        public final float ticks;

        public Segment(class_243 base, class_243 tip, float ticks) {
            this.base = base;
            this.tip = tip;
            this.ticks = ticks;
        }
    }

    private final List<Segment> segments = new ArrayList<>();
    private int colorRGB = 0xFFFFFF;
    /**
     * Both markers start at -1 so that the first real time value differs from them.
     */
    private float lastRecordedTicks = -1.0f;
    private float lastTickTime = -1.0f;

    private boolean firstPerson = false;

    public boolean isFirstPerson() {
        return firstPerson;
    }

    public void setFirstPerson(boolean firstPerson) {
        this.firstPerson = firstPerson;
    }

    public float getLastRecordedTicks() {
        return lastRecordedTicks;
    }

    public void setLastRecordedTicks(float ticks) {
        this.lastRecordedTicks = ticks;
    }

    /**
     * The first pair is always added. After that a pair is skipped when both method_1025
     * comparisons with the last segment fall below 0.0001, so a blade that holds still adds
     * nothing.
     */
    public void addSegment(class_243 base, class_243 tip, float currentTicks) {
        if (!segments.isEmpty()) {
            Segment last = segments.get(segments.size() - 1);
            if (last.base.method_1025(base) < 0.0001 && last.tip.method_1025(tip) < 0.0001) {
                return;
            }
        }
        segments.add(new Segment(base, tip, currentTicks));
    }

    public void tick(float currentTicks) {
        if (currentTicks == lastTickTime) return; // Prevent multiple updates per tick if rendered multiple times
        lastTickTime = currentTicks;
        // With lifetime 2 at time 10.0, a segment from 7.9 (10.0 - 7.9 = 2.1) is removed, while
        // one from 8.0 (exactly 2) is kept.
        segments.removeIf(segment -> (currentTicks - segment.ticks) > GeoLightSaberInvertedLayer.TRAIL_LIFETIME);
    }

    public List<Segment> getSegments() {
        return segments;
    }

    public int getColorRGB() {
        return colorRGB;
    }

    public void setColorRGB(int colorRGB) {
        this.colorRGB = colorRGB;
    }
}
