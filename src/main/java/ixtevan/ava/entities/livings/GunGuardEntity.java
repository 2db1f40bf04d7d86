/*
 * Ranged guard that fights with an AVAItemGun in its main hand, using state kept in the stack's
 * tag compound. Each update syncs the stack damage with the ammo count and advances the ticks,
 * fire and reload counters. An attack fires when the gun allows it and starts a reload once ammo
 * is empty; the update loop then completes the reload. Held items that are not AVAItemGun are
 * ignored.
 */
package ixtevan.ava.entities.livings;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.world.World;

import ixtevan.ava.items.guns.AVAItemGun;

public class GunGuardEntity extends RangedGuardEntity {
    public GunGuardEntity(EntityType<? extends CreatureEntity> type, World worldIn)
    {
        super(type, worldIn);
    }
    
    /**
     * Returns 2.75 whatever spread is passed in.
     */
    public float getSpread(float spread)
    {
        return 2.75F;
    }
    
    @Override
    public void func_70636_d()
    {
        super.func_70636_d();
        ItemStack stack = this.func_184614_ca();
        if(stack.func_77973_b() instanceof AVAItemGun)
        {
            AVAItemGun gun = (AVAItemGun) stack.func_77973_b();
            CompoundNBT compound = gun.initTags(stack);
            // The damage bar tracks ammo: when it is out of step, damage becomes getMaxAmmo minus
            // ammo, so a maximum of 30 with 12 rounds gives damage 18.
            if(compound.func_74762_e("ammo") != stack.func_77958_k() - stack.func_77952_i())
                stack.func_196085_b(gun.getMaxAmmo() - compound.func_74762_e("ammo"));
            if(compound.func_74762_e("ticks") > 0)
                compound.func_74768_a("ticks", compound.func_74762_e("ticks") - 1);
            // fire and reload count up from 1 once started; fire resets to 0 at getFireAnimation,
            // and with getReloadTime of 40, gun.reload runs on the tick the counter reaches 40.
            if(compound.func_74762_e("fire") > 0)
            {
                compound.func_74768_a("fire", compound.func_74762_e("fire") + 1);
                if(compound.func_74762_e("fire") >= gun.getFireAnimation())
                    compound.func_74768_a("fire", 0);
            }
            if(compound.func_74762_e("reload") > 0)
            {
                compound.func_74768_a("reload", compound.func_74762_e("reload") + 1);
                if(compound.func_74762_e("reload") >= gun.getReloadTime())
                    gun.reload(compound, this, stack);
            }
        }
    }
    

    @Override
    public void func_82196_d(LivingEntity target, float distanceFactor)
    {
        ItemStack stack = this.func_184614_ca();
        if(stack.func_77973_b() instanceof AVAItemGun)
        {
            AVAItemGun gun = (AVAItemGun) stack.func_77973_b();
            if(gun.firable(this, stack))
                gun.fire(this.field_70170_p, this, target, stack);
            CompoundNBT compound = gun.initTags(stack);
            // Ammo is read after the shot, so the shot that empties the gun also starts the reload
            // when reloadable allows it.
            if(compound.func_74762_e("ammo") < 1)
                if(gun.reloadable(this, stack))
                    gun.preReload(this, stack);
        }
    }
    
    @Override
    public void modifyItemModel(Vector3f rotation, Vector3f translation, Vector3f scale)
    {
        // Sets the rotation vector to (0, 1, 1) for the held item model.
        rotation.func_229192_b_(0.0F, 1.0F, 1.0F);
    }
}
