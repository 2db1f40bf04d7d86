/*
 * Keeps an "aiming" flag in the binocular stack's tag and flips it each time the item is used.
 * initTags makes sure a tag exists before the flag is read or written. What aiming does when the
 * player attacks is handled outside this class.
 */
package ixtevan.ava.items.miscs;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

import ixtevan.ava.misc.AVAItemGroups;

/**
 * Using it toggles its "aiming" tag; while aiming, an attack sends a spotting round that marks the
 * player it hits.
 */
public class Binocular extends Item
{
    public Binocular()
    {
        // Besides the item group, the properties pass 1 to func_200917_a. ThrowableItem passes 16
        // there.
        super(new Item.Properties().func_200917_a(1).func_200916_a(AVAItemGroups.MAIN));
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand)
    {
        ItemStack stack = player.func_184586_b(hand);
        CompoundNBT compound = initTags(stack);
        // The stored value is inverted on every call, so two uses in a row return the stack to its
        // earlier state.
        compound.func_74757_a("aiming", !compound.func_74767_n("aiming"));
        return ActionResult.func_226248_a_(stack);
    }

    public CompoundNBT initTags(ItemStack stack)
    {
        // A compound is only created when func_77942_o reports the stack has none. A stack that
        // already carries a tag keeps it unchanged, and "aiming" is not written into it here.
        if (!stack.func_77942_o())
        {
            CompoundNBT compound = new CompoundNBT();
            compound.func_74757_a("aiming", false);
            stack.func_77982_d(compound);
        }
        // Returns either the compound just attached or the one the stack already had, so callers
        // always write into the stack's own tag.
        return stack.func_77978_p();
    }
}
