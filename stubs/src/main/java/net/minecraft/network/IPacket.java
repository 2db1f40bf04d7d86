// Stand-in for Minecraft (host), not its code: a message between the logical sides.
package net.minecraft.network;

public interface IPacket<T> {}
