// Stand-in for Minecraft (host), not its code: the spawn groups of entity types.
package net.minecraft.entity;

public enum EntityClassification { MONSTER, CREATURE, AMBIENT, WATER_CREATURE, WATER_AMBIENT, MISC }
