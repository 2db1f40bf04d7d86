/*
 * Reloads by repeating a fill step until the gun is full, the player runs out of magazines, or an
 * interaction is flagged, then sets "reload" to 0. Non-players and players with field_75098_d set
 * load the whole shortfall without using items.
 */
package ixtevan.ava.items.guns;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;

import ixtevan.ava.items.miscs.AmmoKit;
import ixtevan.ava.items.miscs.Recipe;

//Refills the whole magazine in one reload
public class AVABulletFilledGun extends AVAItemGun
{
    public AVABulletFilledGun(Properties gunProperties, Recipe recipe)
    {
        super(gunProperties,recipe);
    }

    @Override
    public void reload(CompoundNBT compound, LivingEntity shooter, ItemStack stack)
    {
        boolean isPlayer = shooter instanceof PlayerEntity;
        while(!(isPlayer && getSlotForMagazine((PlayerEntity) shooter) == -1 && !((PlayerEntity) shooter).field_71075_bZ.field_75098_d)
                && compound.func_74762_e("ammo") < maxAmmo && !(reloadInteractable && compound.func_74762_e("interact") != 0))
        {
            // After each step "ammo" and the stack's func_77952_i value add up to maxAmmo. With
            // maxAmmo 30, need 12 and a plain magazine of 5, "ammo" becomes 23, the value becomes
            // 7, and the loop tries the next magazine.
            int need = stack.func_77952_i();
            int have = maxAmmo - need;
            int amount = need;
            if (isPlayer && !((PlayerEntity) shooter).field_71075_bZ.field_75098_d)
            {
                int slot = getSlotForMagazine((PlayerEntity) shooter);
                if(slot == -1)
                    break;
                ItemStack mag = ((PlayerEntity) shooter).field_71071_by.func_70301_a(slot);
                //Ammokit
                boolean isAmmoKit = mag.func_77973_b() instanceof AmmoKit;
                if(isAmmoKit)
                    if (((AmmoKit) mag.func_77973_b()).refillRequired)
                    {
                        // A refillable AmmoKit offers func_77958_k minus func_77952_i. If that
                        // exceeds need, only need is taken and the kit's value rises by it;
                        // otherwise func_190918_g(1) runs on the kit and the whole remainder
                        // loads.
                        amount = mag.func_77958_k() - mag.func_77952_i();
                        if (amount > need)
                        {
                            amount = need;
                            mag.func_196085_b(mag.func_77952_i() + amount);
                        }
                        else mag.func_190918_g(1);
                    }
                    else amount = need;
                else
                {
                    // A plain magazine gives at most its func_190916_E count and is only reduced
                    // when func_184812_l_ is false.
                    amount = Math.min(mag.func_190916_E(), need);
                    //Mag
                    if (!((PlayerEntity) shooter).func_184812_l_())
                        mag.func_190918_g(amount);
                }
            }
            compound.func_74768_a("ammo", amount + have);
            stack.func_196085_b(maxAmmo - (amount + have));
        }
        compound.func_74768_a("reload", 0);
    }
}
