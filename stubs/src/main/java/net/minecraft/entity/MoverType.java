// Stand-in for Minecraft (host), not its code: what moves an entity.
package net.minecraft.entity;

public enum MoverType { SELF, PLAYER, PISTON, SHULKER_BOX, SHULKER }
