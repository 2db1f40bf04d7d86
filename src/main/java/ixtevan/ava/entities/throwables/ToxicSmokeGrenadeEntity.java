package ixtevan.ava.entities.throwables;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.world.World;

import ixtevan.ava.items.init.Projectiles;
import ixtevan.ava.misc.AVADamageSource;
import ixtevan.ava.misc.AVAWeaponUtil;

/**
 * A smoke grenade whose landed cloud hurts the living entities inside it, once a second. The cloud
 * grows and shrinks with fadeAnimation, up to 4 blocks across each way at its fullest.
 */
public class ToxicSmokeGrenadeEntity extends SmokeGrenadeEntity
{
    public ToxicSmokeGrenadeEntity(EntityType<? extends SmokeGrenadeEntity> type, World worldIn)
    {
        super(type, worldIn);
    }

    public ToxicSmokeGrenadeEntity(EntityType<? extends SmokeGrenadeEntity> type, LivingEntity entity, World worldIn, double velocity, int flyTick, int[] rgb, String colour)
    {
        super(type, entity, worldIn, velocity, flyTick, rgb, colour);
    }

    @Override
    public void func_70071_h_()
    {
        super.func_70071_h_();
        if (!this.field_70170_p.func_201670_d() && this.landed && this.rangeTravelled % 20 == 0)
        {
            double radius = this.fadeAnimation / 25.0D;
            for (LivingEntity entity : this.field_70170_p.func_175647_a(LivingEntity.class, this.func_174813_aQ().func_186662_g(radius), this::canAttack))
                AVAWeaponUtil.attackEntityDependAllyDamage(entity, AVADamageSource.causeProjectileExplodeDamage(this.getShooter(), this, Projectiles.M18_TOXIC), 2.0F);
        }
    }
}
