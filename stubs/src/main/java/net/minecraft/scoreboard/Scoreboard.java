// Stand-in for Minecraft (host), not its code: the teams and who is in them.
package net.minecraft.scoreboard;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class Scoreboard {
    private final Map<String, ScorePlayerTeam> teams = new HashMap<>();
    private final Map<String, ScorePlayerTeam> teamOf = new HashMap<>();

    @Nullable
    public ScorePlayerTeam func_96508_e(String name) { return teams.get(name); }

    public ScorePlayerTeam func_96527_f(String name) {
        if (teams.containsKey(name)) throw new IllegalArgumentException("A team named " + name + " already exists");
        ScorePlayerTeam team = new ScorePlayerTeam(name);
        teams.put(name, team);
        return team;
    }

    /**
     * Returns false when the player is already in that team, whereas Minecraft always returns
     * true.
     */
    public boolean func_151392_a(String player, ScorePlayerTeam team) {
        ScorePlayerTeam old = teamOf.put(player, team);
        if (old != null) old.members.remove(player);
        return team.members.add(player);
    }

    @Nullable
    public ScorePlayerTeam func_96509_i(String player) { return teamOf.get(player); }
}
