// Stand-in for Minecraft's class_4588 (VertexConsumer), written for this mod's stand-in host.
package net.minecraft;

import org.joml.Matrix4f;

/** Takes vertices: a position, then its colour, texture, light and normal. */
public interface class_4588 {
    class_4588 method_22918(Matrix4f matrix, float x, float y, float z);

    class_4588 method_39415(int argb);

    class_4588 method_22913(float u, float v);

    class_4588 method_60803(int light);

    class_4588 method_22914(float x, float y, float z);
}
