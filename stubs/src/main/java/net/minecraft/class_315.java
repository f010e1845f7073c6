// Stand-in for Minecraft's class_315 (GameOptions), written for this mod's stand-in host.
package net.minecraft;

/** The options the mod reads: the sprint key (left Control), the perspective and the field of view. */
public class class_315 {
    public final class_304 field_1867 = new class_304("key.sprint", class_3675.class_307.field_1668, 341, "key.categories.movement");
    public int fov = 70;
    /**
     * Never changes here, unlike Minecraft's, which the perspective key cycles.
     */
    private final class_5498 perspective = class_5498.field_26664;

    public class_5498 method_31044() {
        return perspective;
    }
}
