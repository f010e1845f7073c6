// Stand-in for Minecraft's class_1661 (PlayerInventory), written for this mod's stand-in host.
package net.minecraft;

/** The hotbar selection. */
public class class_1661 {
    public int field_7545;

    public void method_7373(double scrollAmount) {
        field_7545 = Math.floorMod(field_7545 - (int) Math.signum(scrollAmount), 9);
    }
}
