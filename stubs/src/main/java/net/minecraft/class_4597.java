// Stand-in for Minecraft's class_4597 (VertexConsumerProvider), written for this mod's stand-in host.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;

/** Hands out the vertex consumer of a render layer. */
public interface class_4597 {
    class_4588 getBuffer(class_1921 layer);

    /** One buffer per layer, kept with what it was given. */
    class class_4598 implements class_4597 {
        private final Map<class_1921, class_287> buffers = new LinkedHashMap<>();

        @Override
        public class_287 getBuffer(class_1921 layer) {
            // Every layer gets the same format; the game uses the layer's own.
            return buffers.computeIfAbsent(layer, l -> new class_287(class_293.class_5596.field_27382, class_290.field_20888));
        }
    }
}
