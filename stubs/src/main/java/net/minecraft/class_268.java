// Stand-in for Minecraft's class_268 (Team), written for this mod's stand-in host.
package net.minecraft;

import java.util.HashSet;
import java.util.Set;

/** A scoreboard team: its colour and the score holders in it. */
public class class_268 {
    private final String name;
    private final Set<String> members = new HashSet<>();
    /**
     * Starts null here; Minecraft's team colour starts as RESET.
     */
    private class_124 color;

    public class_268(String name) {
        this.name = name;
    }

    public String method_1197() {
        return name;
    }

    public void method_1141(class_124 color) {
        this.color = color;
    }

    public class_124 method_1202() {
        return color;
    }

    public Set<String> method_1204() {
        return members;
    }
}
