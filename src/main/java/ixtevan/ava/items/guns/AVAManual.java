package ixtevan.ava.items.guns;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;

import ixtevan.ava.items.miscs.AmmoKit;
import ixtevan.ava.items.miscs.Recipe;

//Reloads one round at a time
public class AVAManual extends AVASingle
{
    public AVAManual(Properties gunProperties ,Recipe recipe)
    {
        super(gunProperties.reloadInteractable(), recipe);//Interactable by default,and AVASingle is manual
    }

    @Override
    public void reload(CompoundNBT compound, LivingEntity shooter, ItemStack stack)
    {
        boolean isPlayer = shooter instanceof PlayerEntity;
        // Same stop conditions as the filling guns, but each call adds at most one round.
        if(!(isPlayer && getSlotForMagazine((PlayerEntity) shooter) == -1 && !((PlayerEntity) shooter).field_71075_bZ.field_75098_d) && compound.func_74762_e("ammo") < maxAmmo && !(reloadInteractable && compound.func_74762_e("interact") != 0))
        {
            if (isPlayer && !((PlayerEntity) shooter).field_71075_bZ.field_75098_d)
            {
                int slot = getSlotForMagazine((PlayerEntity) shooter);
                if(slot == -1)
                {
                    compound.func_74768_a("reload", 0);
                    return;
                }
                ItemStack mag = ((PlayerEntity) shooter).field_71071_by.func_70301_a(slot);
                // A plain magazine loses one item. An AmmoKit with refillRequired has its value
                // raised by one instead and is used up with its last round, and any other AmmoKit
                // gives the round for free.
                if(!(mag.func_77973_b() instanceof AmmoKit))
                    mag.func_190918_g(1);
                else if(((AmmoKit) mag.func_77973_b()).refillRequired)
                    if(mag.func_77952_i() + 1 < mag.func_77958_k())
                        mag.func_196085_b(mag.func_77952_i() + 1);
                    else mag.func_190918_g(1);
            }
            // Keeps "ammo" plus the stack value equal to maxAmmo.
            compound.func_74768_a("ammo", compound.func_74762_e("ammo") + 1);
            stack.func_196085_b(stack.func_77952_i() - 1);
        }
        // The reload flag is cleared before preReload runs, even when the gun was already full.
        // Only the no-magazine early return skips preReload.
        compound.func_74768_a("reload", 0);
        preReload(shooter, stack);
    }
}
