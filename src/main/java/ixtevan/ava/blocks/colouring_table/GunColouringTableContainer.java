/*
 * Menu shown by the gun colouring screen: it holds only the player's own inventory, arranged in a
 * 9-wide grid, and stays open while the player is still in range of the table block. The
 * block-entity provider builds it with the table's position; the shorter constructor uses
 * IWorldPosCallable.field_221489_a in its place.
 */
package ixtevan.ava.blocks.colouring_table;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.IWorldPosCallable;

import ixtevan.ava.blocks.AVABlocks;
import ixtevan.ava.events.CommonModEventBus;

public class GunColouringTableContainer extends Container {
    private final IWorldPosCallable worldPosCallable;

    public GunColouringTableContainer(int id, PlayerInventory playerInventory) {
        this(id, playerInventory, IWorldPosCallable.field_221489_a);
    }

    public GunColouringTableContainer(int id, PlayerInventory playerInventory, IWorldPosCallable worldPos) {
        super(CommonModEventBus.GUN_COLOURING_TABLE_CONTAINER, id);
        this.worldPosCallable = worldPos;
        int row;
        int col;
        // Inventory indexes 9 to 35 become three rows from y 137. For example, row 1, column 2 is
        // index 20, placed at 72, 155.
        for (row = 0; row < 3; ++row) {
            for (col = 0; col < 9; ++col) {
                this.func_75146_a(new Slot(playerInventory, col + row * 9 + 9, 36 + col * 18, 137 + row * 18));
            }
        }
        // Indexes 0 to 8 form the separate bottom row at y 195.
        for (col = 0; col < 9; ++col) {
            this.func_75146_a(new Slot(playerInventory, col, 36 + col * 18, 195));
        }
    }

    @Override
    public boolean func_75145_c(PlayerEntity playerIn) {
        return func_216963_a(this.worldPosCallable, playerIn, AVABlocks.GUN_COLOURING_TABLE);
    }

    @Override
    public ItemStack func_82846_b(PlayerEntity playerIn, int index) {
        return ItemStack.field_190927_a;
    }
}
