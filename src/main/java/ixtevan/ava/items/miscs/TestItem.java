/*
 * Item with default properties whose func_77659_a prints the player's field_70177_z to standard
 * output and then returns the inherited result.
 */
package ixtevan.ava.items.miscs;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class TestItem extends Item {
    public TestItem()
    {
        super(new Properties());
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World worldIn, PlayerEntity playerIn, Hand handIn) {
        System.out.println(playerIn.field_70177_z);
        return super.func_77659_a(worldIn, playerIn, handIn);
    }
}
