// Stand-in for Minecraft (host), not its code: item rarities.
package net.minecraft.item;

public enum Rarity { COMMON, UNCOMMON, RARE, EPIC }
