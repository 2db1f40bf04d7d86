// Stand-in for Minecraft (host), not its code: a tile entity that the world ticks.
package net.minecraft.tileentity;

public interface ITickableTileEntity {
    void func_73660_a();
}
