/*
 * Builds the gun crafting table's slot layout, which holds only the player's own inventory: three
 * rows of nine main slots, then the nine hotbar slots. The access check passes the position
 * callable given at construction, with AVABlocks.GUN_CRAFTING_TABLE, to func_216963_a, and
 * func_82846_b hands back the same constant stack for any index.
 */
package ixtevan.ava.blocks.crafting_table;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IWorldPosCallable;

import ixtevan.ava.blocks.AVABlocks;
import ixtevan.ava.events.CommonModEventBus;

public class GunCraftingTableContainer extends Container
{
    private final IWorldPosCallable worldPosCallable;
    public GunCraftingTableContainer(int id, PlayerInventory playerInventory)
    {
        this(id, playerInventory, IWorldPosCallable.field_221489_a);
    }
    
    public GunCraftingTableContainer(int id, PlayerInventory playerInventory, IWorldPosCallable worldPosCallable)
    {
        super(CommonModEventBus.GUN_CRAFTING_TABLE_CONTAINER, id);
        this.worldPosCallable = worldPosCallable;
        // Inventory indices 9–35 are laid out row by row, 18 pixels apart; e.g. x=2, y=1 gives
        // index 2+9+9=20, drawn at (72, 155).
        for(int y = 0; y<3; ++y)
            for(int x = 0; x<9; ++x)
                this.func_75146_a(new Slot(playerInventory, x+y*9+9, 36+x*18, 137+y*18));
        // Hotbar indices 0–8 share one row at y=195, below the last main row, which starts at 173.
        for(int k = 0; k < 9; ++k)
            this.func_75146_a(new Slot(playerInventory, k, 36 + k * 18, 195));
    }

    @Override
    public boolean func_75145_c(PlayerEntity playerIn)
    {
        return func_216963_a(worldPosCallable, playerIn, AVABlocks.GUN_CRAFTING_TABLE);
    }
    
    public ItemStack func_82846_b(PlayerEntity playerIn, int index)
    {
        return ItemStack.field_190927_a;
    }
}
