/*
 * Declares two ItemGroup constants, keyed ava:main and ava:map_creation, each built once when the
 * class loads. Their client-only func_78016_d returns a new single stack of Rifles.M4A1 and
 * AVABlocks.AMMO_KIT_SUPPLIER respectively.
 */
package ixtevan.ava.misc;

import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import ixtevan.ava.blocks.AVABlocks;
import ixtevan.ava.items.init.Rifles;

public class AVAItemGroups
{
    public static final ItemGroup MAIN = new ItemGroup("ava:main")
    {
        @OnlyIn(Dist.CLIENT)
        public ItemStack func_78016_d()
        {
            return new ItemStack(Rifles.M4A1);
        }
    };

    public static final ItemGroup MAP_CREATION = new ItemGroup("ava:map_creation")
    {
        @OnlyIn(Dist.CLIENT)
        public ItemStack func_78016_d()
        {
            return new ItemStack(AVABlocks.AMMO_KIT_SUPPLIER);
        }
    };
}
