/*
 * Block entity with no stored data that opens the colouring menu. It gives the menu a translated
 * title and, when it has a world, builds a GunColouringTableContainer bound to its world and
 * position, so the menu's range check can find the table block. The second constructor takes any
 * matching block-entity type instead of the registered one.
 */
package ixtevan.ava.blocks.colouring_table;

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

public class GunColouringTableTE extends TileEntity implements INamedContainerProvider {

    public GunColouringTableTE(){
        super(CommonModEventBus.GUN_COLOURING_TABLE_TE);
    }

    public GunColouringTableTE(TileEntityType<? extends GunColouringTableTE> type) {
        super(type);
    }

    @Override
    public ITextComponent func_145748_c_() {
        return new TranslationTextComponent("ava.container.gun_colouring_table");
    }

    @Nullable
    @Override
    public Container createMenu(int id, PlayerInventory playerInventory, PlayerEntity player) {
        // Returns null when field_145850_b is null. Otherwise the callable is built from the world
        // and func_174877_v, and func_75145_c uses it to check against
        // AVABlocks.GUN_COLOURING_TABLE.
        return this.field_145850_b == null ? null : new GunColouringTableContainer(id, playerInventory, IWorldPosCallable.func_221488_a(this.field_145850_b, this.func_174877_v()));
    }
}
