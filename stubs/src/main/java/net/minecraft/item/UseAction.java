// Stand-in for Minecraft (host), not its code: how an item is used while held.
package net.minecraft.item;

public enum UseAction { NONE, EAT, DRINK, BLOCK, BOW, SPEAR, CROSSBOW }
