/*
 * func_82196_d builds the grenade through the M18_TOXIC item's createProjectile, marks it as
 * coming from a mob, and adds it to the world. getWeapon returns the same item, so what the guard
 * holds matches what it throws.
 */
package ixtevan.ava.entities.livings;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import ixtevan.ava.entities.AVAEntity;
import ixtevan.ava.items.init.Projectiles;
import ixtevan.ava.items.throwables.ThrowableItem;

/**
 * Throws a toxic M18 at its target every five seconds.
 */
public class ToxicSmokeGuardEntity extends RangedGuardEntity
{
    public ToxicSmokeGuardEntity(EntityType<? extends CreatureEntity> type, World worldIn)
    {
        super(type, worldIn);
    }

    @Override
    public void func_82196_d(LivingEntity target, float distanceFactor)
    {
        AVAEntity grenade = ((ThrowableItem) Projectiles.M18_TOXIC).createProjectile(this.field_70170_p, this);
        // After this, AVAEntity.canAttack lets the grenade hurt only players, so guards do not
        // poison each other.
        grenade.fromMob(target);
        this.field_70170_p.func_217376_c(grenade);
    }

    @Override
    protected ItemStack getWeapon()
    {
        return new ItemStack(Projectiles.M18_TOXIC);
    }

    @Override
    protected ColourTypes getDefaultColour()
    {
        // Picks one of the two colours at random.
        return ColourTypes.randomColourFrom(ColourTypes.YELLOW, ColourTypes.RED);
    }

    @Override
    protected int getAttackInterval()
    {
        // 100 ticks, which is five seconds at 20 ticks per second.
        return 100;
    }
}
