// Stand-in for Minecraft (host), not its code: marks hostile mobs.
package net.minecraft.entity.monster;

public interface IMob {}
