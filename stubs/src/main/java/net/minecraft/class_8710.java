// Stand-in for Minecraft's class_8710 (CustomPayload), written for this mod's stand-in host.
package net.minecraft;

/** A mod's network message, named by its id. */
public interface class_8710 {
    class_9154<? extends class_8710> method_56479();

    record class_9154<T extends class_8710>(class_2960 id) {
    }
}
