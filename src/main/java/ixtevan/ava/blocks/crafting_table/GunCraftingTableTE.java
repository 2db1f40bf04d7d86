/*
 * Block entity for the gun crafting table that supplies a translatable screen title and, on
 * request, builds a GunCraftingTableContainer bound to its own field_145850_b and func_174877_v.
 * That binding is what the container's func_75145_c later checks against
 * AVABlocks.GUN_CRAFTING_TABLE.
 */
package ixtevan.ava.blocks.crafting_table;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.IWorldPosCallable;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;

import ixtevan.ava.events.CommonModEventBus;

public class GunCraftingTableTE extends TileEntity implements INamedContainerProvider
{
    public GunCraftingTableTE()
    {
        super(CommonModEventBus.GUN_CRAFTING_TABLE_TE);
    }
    /**
     * Takes the type from the caller, whereas the no-argument form always uses
     * CommonModEventBus.GUN_CRAFTING_TABLE_TE.
     */
    public GunCraftingTableTE(TileEntityType<? extends GunCraftingTableTE> type)
    {
        super(type);
    }

    @Override
    public ITextComponent func_145748_c_()
    {
        return new TranslationTextComponent("ava.container.gun_crafting_table");
    }

    @Nullable
    public Container createMenu(int id, PlayerInventory playerInventory, PlayerEntity player) 
    {
        // Gives null instead of a container while field_145850_b is null, so callers must cope
        // with no menu being made.
        return this.field_145850_b == null ? null : new GunCraftingTableContainer(id, playerInventory, IWorldPosCallable.func_221488_a(this.field_145850_b, this.func_174877_v()));
    }

}
