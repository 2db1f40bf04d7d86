package ixtevan.ava.items.miscs;

import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import ixtevan.ava.misc.AVAItemGroups;

/**
 * A gun's magazine or loose round. A magazine's stack damage counts its spent rounds.
 */
public class Ammo extends Item implements IHasRecipe
{
    private final Recipe recipe;

    public Ammo(Recipe recipe)
    {
        super(new Item.Properties().func_200916_a(AVAItemGroups.MAIN));
        this.recipe = recipe;
    }

    /** Gives the player one, dropped at their feet when the inventory is full. */
    public void addToInventory(PlayerEntity player)
    {
        ItemStack stack = new ItemStack(this);
        if (!player.field_71071_by.func_70441_a(stack))
            player.field_70170_p.func_217376_c(new ItemEntity(player.field_70170_p, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), stack));
    }

    @Override
    public Recipe getRecipe()
    {
        return recipe;
    }
}
