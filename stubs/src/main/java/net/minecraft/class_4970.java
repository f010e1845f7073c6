// Stand-in for Minecraft's class_4970 (AbstractBlock), written for this mod's stand-in host.
package net.minecraft;

/** The base of every block. */
public abstract class class_4970 {
    /**
     * The settings are ignored here.
     */
    protected class_4970(class_2251 settings) {
    }

    public static class class_2251 {
        public static class_2251 method_9637() {
            return new class_2251();
        }
    }
}
