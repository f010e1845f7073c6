// Stand-in for Minecraft's class_9135 (PacketCodecs), written for this mod's stand-in host.
package net.minecraft;

/** Codecs for plain values. */
public final class class_9135 {
    public static final class_9139<class_2540, Boolean> field_48547 = class_9139.method_56437(class_2540::writeBoolean, class_2540::readBoolean);
    public static final class_9139<class_2540, Double> field_48553 = class_9139.method_56437(class_2540::writeDouble, class_2540::readDouble);
    public static final class_9139<class_2540, String> field_48554 = class_9139.method_56437(class_2540::method_10814, class_2540::method_19772);

    private class_9135() {
    }
}
