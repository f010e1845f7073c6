// Stand-in for Minecraft's class_756 (BuiltinModelItemRenderer), written for this mod's stand-in host.
package net.minecraft;

/** Draws items whose model is builtin/entity. */
public class class_756 {
    /**
     * Draws nothing here.
     */
    public void method_3166(class_1799 stack, class_811 mode, class_4587 matrices, class_4597 vertexConsumers, int light, int overlay) {
    }
}
