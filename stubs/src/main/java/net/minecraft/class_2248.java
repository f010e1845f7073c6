// Stand-in for Minecraft's class_2248 (Block), written for this mod's stand-in host.
package net.minecraft;

/** A block kind; its item is the block item made for it. */
public class class_2248 extends class_4970 implements class_1935 {
    public class_2248(class_4970.class_2251 settings) {
        super(settings);
    }

    @Override
    public class_1792 method_8389() {
        // A block with no block item gives null here, unlike Minecraft, which gives air.
        return class_1792.field_8003.get(this);
    }
}
