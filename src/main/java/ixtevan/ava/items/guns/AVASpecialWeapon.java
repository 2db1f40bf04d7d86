/*
 * A gun whose shots are entities built by a supplied ProjectileFactory. Its reload fills the gun
 * from the shooter's inventory in repeated steps, then sets "reload" to 0. summonBullet asks the
 * factory for an entity, passes any mob target to it, and adds it to the world.
 */
package ixtevan.ava.items.guns;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;

import ixtevan.ava.entities.AVAEntity;
import ixtevan.ava.items.miscs.AmmoKit;
import ixtevan.ava.items.miscs.Recipe;

//Fires projectile entities created by a factory
public class AVASpecialWeapon extends AVAItemGun
{
    protected final ProjectileFactory projectileFactory;

    public AVASpecialWeapon(Properties gunProperties, Recipe recipe, ProjectileFactory projectileFactory)
    {
        super(gunProperties, recipe);
        this.projectileFactory = projectileFactory;
    }

    @Override
    public void reload(CompoundNBT compound, LivingEntity shooter, ItemStack stack)
    {
        boolean isPlayer = shooter instanceof PlayerEntity;
        // Same fill loop as AVABulletFilledGun, keeping "ammo" and the stack's func_77952_i value
        // summing to maxAmmo, except that plain magazines are reduced here without a
        // func_184812_l_ check.
        while(!(isPlayer && getSlotForMagazine((PlayerEntity) shooter) == -1 && !((PlayerEntity) shooter).field_71075_bZ.field_75098_d)
                && compound.func_74762_e("ammo") < maxAmmo && !(reloadInteractable && compound.func_74762_e("interact") != 0))
        {
            int need = stack.func_77952_i();
            int have = maxAmmo - need;
            int amount = need;
            if (isPlayer && !((PlayerEntity) shooter).field_71075_bZ.field_75098_d)
            {
                int slot = getSlotForMagazine((PlayerEntity) shooter);
                if(slot == -1)
                    break;
                ItemStack mag = ((PlayerEntity) shooter).field_71071_by.func_70301_a(slot);
                boolean isAmmoKit = mag.func_77973_b() instanceof AmmoKit;
                if(isAmmoKit)
                    if (((AmmoKit) mag.func_77973_b()).refillRequired)
                    {
                        // Take a refillable kit whose func_77958_k is 10 and func_77952_i is 4, so
                        // amount is 6. With need 3, the kit value becomes 7 and 3 rounds load;
                        // with need 8, func_190918_g(1) runs on the kit and 6 rounds load.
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
                    amount = Math.min(mag.func_190916_E(), need);
                    mag.func_190918_g(amount);
                }
            }
            compound.func_74768_a("ammo", amount + have);
            stack.func_196085_b(maxAmmo - (amount + have));
        }
        compound.func_74768_a("reload", 0);
    }

    @Override
    protected void summonBullet(World world, LivingEntity shooter, @Nullable LivingEntity target, float spread)
    {
        // The factory gets the world, shooter, spread and this gun, and a non-null target is
        // handed to fromMob before the entity is added to the world.
        AVAEntity projectile = projectileFactory.create(world,shooter,spread,this);
        if(target != null)
            projectile.fromMob(target);
        world.func_217376_c(projectile);
    }

    /**
     * Lets each weapon supply its projectile as a lambda or constructor reference taking the
     * world, shooter, spread and gun.
     */
    @FunctionalInterface
    public interface ProjectileFactory
    {
        AVAEntity create(World world, LivingEntity shooter, float spread, Item gun);
    }
}
