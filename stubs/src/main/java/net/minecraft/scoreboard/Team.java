// Stand-in for Minecraft (host), not its code: a team players belong to.
package net.minecraft.scoreboard;

public abstract class Team {
    public abstract String func_96661_b();
}
