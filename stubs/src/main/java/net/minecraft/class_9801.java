// Stand-in for Minecraft's class_9801 (BuiltBuffer), written for this mod's stand-in host.
package net.minecraft;

import java.util.List;

/** Finished geometry, ready to draw. */
public record class_9801(class_293.class_5596 drawMode, class_293 format, List<class_287.Vertex> vertices) {
}
