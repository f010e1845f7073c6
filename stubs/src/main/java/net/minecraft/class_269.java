// Stand-in for Minecraft's class_269 (Scoreboard), written for this mod's stand-in host.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

/** Teams by name, and the team of each score holder. */
public class class_269 {
    private final Map<String, class_268> teams = new HashMap<>();
    private final Map<String, class_268> teamsByHolder = new HashMap<>();

    public class_268 method_1171(String name) {
        if (teams.containsKey(name)) {
            throw new IllegalArgumentException("A team with the name '" + name + "' already exists!");
        }
        class_268 team = new class_268(name);
        teams.put(name, team);
        return team;
    }

    public class_268 method_1153(String name) {
        return teams.get(name);
    }

    public boolean method_1172(String holder, class_268 team) {
        class_268 old = teamsByHolder.remove(holder);
        if (old != null) old.method_1204().remove(holder);
        team.method_1204().add(holder);
        teamsByHolder.put(holder, team);
        return true;
    }

    public class_268 method_1164(String holder) {
        return teamsByHolder.get(holder);
    }
}
