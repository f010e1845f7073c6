// Stand-in for Minecraft's class_1761 (ItemGroup), written for this mod's stand-in host.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;

/** A creative tab; its entries are built when the tab is opened. */
public class class_1761 {
    private final class_5321<class_1761> key;
    private final List<class_1799> displayStacks = new ArrayList<>();

    public class_1761(class_5321<class_1761> key) {
        this.key = key;
    }

    /** Builds the entries; Fabric fires the tab's modify-entries event here. */
    public void method_47306() {
        displayStacks.clear();
        ItemGroupEvents.modifyEntriesEvent(key).invoker().modifyEntries(item -> displayStacks.add(new class_1799(item)));
    }

    public List<class_1799> method_47313() {
        return displayStacks;
    }

    @FunctionalInterface
    public interface class_7704 {
        void method_45421(class_1935 item);
    }
}
