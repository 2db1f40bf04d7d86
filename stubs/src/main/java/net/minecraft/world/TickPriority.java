// Stand-in for Minecraft (host), not its code: the order of scheduled ticks due on the same game tick.
package net.minecraft.world;

public enum TickPriority { EXTREMELY_HIGH, VERY_HIGH, HIGH, NORMAL, LOW, VERY_LOW, EXTREMELY_LOW }
