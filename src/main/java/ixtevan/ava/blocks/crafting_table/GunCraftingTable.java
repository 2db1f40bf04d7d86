/*
 * A block whose right-click hands its tile entity to Forge's NetworkHooks.openGui, which happens
 * only where func_201670_d() is false. hasTileEntity and createTileEntity give every placed block
 * a GunCraftingTableTE. A subclass can swap the screen by overriding createTileEntity alone.
 */
package ixtevan.ava.blocks.crafting_table;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

/**
 * Right-clicking opens the crafting screen: the server opens the tile entity's container, which
 * opens GunCraftingGUI on the client.
 */
public class GunCraftingTable extends Block
{
    public GunCraftingTable(Properties properties)
    {
        super(properties);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World worldIn, BlockPos pos, PlayerEntity player, Hand handIn, BlockRayTraceResult hit)
    {
        // The side where func_201670_d() is true skips opening, but both sides still return
        // SUCCESS.
        if (!worldIn.func_201670_d())
        {
            TileEntity tileEntity = worldIn.func_175625_s(pos);
            // The instanceof test also fails for a missing tile entity, so a block without one
            // opens nothing; pos goes along so the client can find the block.
            if (tileEntity instanceof INamedContainerProvider)
                NetworkHooks.openGui((ServerPlayerEntity) player, (INamedContainerProvider) tileEntity, pos);
        }
        return ActionResultType.SUCCESS;
    }

    @Override
    public boolean hasTileEntity(BlockState state)
    {
        return true;
    }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world)
    {
        return new GunCraftingTableTE();
    }
}
