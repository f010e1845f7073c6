// Stand-in for Minecraft's class_1747 (BlockItem), written for this mod's stand-in host.
package net.minecraft;

/** The item that places a block. */
public class class_1747 extends class_1792 {
    public class_1747(class_2248 block, class_1792.class_1793 settings) {
        super(settings);
        field_8003.put(block, this);
    }
}
