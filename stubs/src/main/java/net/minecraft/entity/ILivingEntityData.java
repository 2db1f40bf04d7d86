// Stand-in for Minecraft (host), not its code: data shared by a group of spawned mobs.
package net.minecraft.entity;

public interface ILivingEntityData {}
