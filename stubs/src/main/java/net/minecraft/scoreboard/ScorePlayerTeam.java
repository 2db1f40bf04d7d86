// Stand-in for Minecraft (host), not its code: a named team and its members.
package net.minecraft.scoreboard;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

public class ScorePlayerTeam extends Team {
    private final String name;
    final Set<String> members = new LinkedHashSet<>();

    public ScorePlayerTeam(String name) { this.name = name; }

    @Override
    public String func_96661_b() { return name; }

    public Collection<String> func_96670_d() { return members; }
}
