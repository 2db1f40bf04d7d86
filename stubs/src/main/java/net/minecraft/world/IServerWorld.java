// Stand-in for Minecraft (host), not its code: a world on the logical server.
package net.minecraft.world;

public interface IServerWorld extends IBlockReader {}
