package ixtevan.ava.blocks.colouring_table;

import net.minecraft.block.BlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;

import ixtevan.ava.blocks.crafting_table.GunCraftingTable;

/**
 * Opens its tile entity's container like the crafting table, which opens GunColouringGUI on the
 * client.
 */
public class GunColouringTable extends GunCraftingTable
{
    public GunColouringTable(Properties properties)
    {
        super(properties);
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world)
    {
        return new GunColouringTableTE();
    }
}
