// Stand-in for Minecraft's class_287 (BufferBuilder), written for this mod's stand-in host.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import org.joml.Matrix4f;
import org.joml.Vector3f;

/** Keeps the vertices it is given, positions already transformed by their matrix. */
public class class_287 implements class_4588 {
    private final class_293.class_5596 drawMode;
    private final class_293 format;
    private final List<Vertex> vertices = new ArrayList<>();

    public class_287(class_293.class_5596 drawMode, class_293 format) {
        this.drawMode = drawMode;
        this.format = format;
    }

    private Vertex last() {
        return vertices.get(vertices.size() - 1);
    }

    @Override
    public class_4588 method_22918(Matrix4f matrix, float x, float y, float z) {
        vertices.add(new Vertex(matrix.transformPosition(x, y, z, new Vector3f())));
        return this;
    }

    @Override
    public class_4588 method_39415(int argb) {
        last().color = argb;
        return this;
    }

    @Override
    public class_4588 method_22913(float u, float v) {
        last().u = u;
        last().v = v;
        return this;
    }

    @Override
    public class_4588 method_60803(int light) {
        last().light = light;
        return this;
    }

    @Override
    public class_4588 method_22914(float x, float y, float z) {
        last().normal = new Vector3f(x, y, z);
        return this;
    }

    public List<Vertex> vertices() {
        return vertices;
    }

    /**
     * An empty builder still gives a buffer here, while Minecraft's end throws when no vertex was
     * added.
     */
    public class_9801 method_60800() {
        return new class_9801(drawMode, format, List.copyOf(vertices));
    }

    /** One vertex as given. */
    public static final class Vertex {
        public final Vector3f pos;
        /**
         * Unset colour stays white and other unset fields stay zero, while Minecraft throws on a
         * vertex that lacks an element of its format.
         */
        public int color = 0xFFFFFFFF;
        public float u;
        public float v;
        public int light;
        public Vector3f normal;

        Vertex(Vector3f pos) {
            this.pos = pos;
        }
    }
}
