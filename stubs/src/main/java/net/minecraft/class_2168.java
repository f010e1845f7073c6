// Stand-in for Minecraft's class_2168 (ServerCommandSource), written for this mod's stand-in host.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

/** Who runs a command: a player or the console (no entity), at a permission level; keeps the errors sent to it. */
public class class_2168 {
    private final class_1297 entity;
    private final int level;
    private final List<class_2561> errors = new ArrayList<>();

    public class_2168(class_1297 entity, int level) {
        this.entity = entity;
        this.level = level;
    }

    public class_1297 method_9228() {
        return entity;
    }

    public class_3222 method_44023() {
        return entity instanceof class_3222 player ? player : null;
    }

    public boolean method_9259(int level) {
        return this.level >= level;
    }

    int level() {
        return level;
    }

    /**
     * Errors are only kept here; Minecraft sends them to the command output.
     */
    public void method_9213(class_2561 message) {
        errors.add(message);
    }

    public List<class_2561> errors() {
        return errors;
    }
}
