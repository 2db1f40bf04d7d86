/*
 * Rocket projectile built on the hand-grenade entity. When launched by a shooter it flies almost
 * flat and explodes on its first impact or once its travel count reaches 140. On each even world
 * time during movement it plays a travel sound and, on the server, emits two particle puffs. Its
 * explosion uses a gentler distance falloff than the base grenade and adds no per-entity extra
 * action.
 */
package ixtevan.ava.entities.shootables;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import ixtevan.ava.entities.AVAEntities;
import ixtevan.ava.entities.throwables.HandGrenadeEntity;
import ixtevan.ava.misc.AVASounds;

public class M202RocketEntity extends HandGrenadeEntity
{
	public M202RocketEntity(EntityType<? extends M202RocketEntity> type, World worldIn)
	{
		super(type, worldIn);
	}

	@SuppressWarnings("unchecked")
	public M202RocketEntity(LivingEntity entity, World worldIn, Item weapon)
	{
		// Arguments follow the base constructor's order: velocity 1.2, impact true, damage 20,
		// flash 0, range 140, radius 6.0, ROCKET_TRAVEL as the collide sound and ROCKET_EXPLODE as
		// the explosion sound.
		super((EntityType<? extends HandGrenadeEntity>) AVAEntities.ROCKET, entity, worldIn, 1.2F, weapon, true, 20, 0, 140, 6.0F, AVASounds.ROCKET_TRAVEL, AVASounds.ROCKET_EXPLODE);
	}
	
	/**
	 * Aligns both pairs of rotation fields with the current motion vector. The 180/π factor turns
	 * radians into degrees.
	 */
	protected void setDirection()
	{
        Vector3d motion = this.func_213322_ci();
        float horizontalLength = MathHelper.func_76133_a(func_213296_b(motion));
        this.field_70177_z = (float)(MathHelper.func_181159_b(motion.field_72450_a, motion.field_72449_c) * (180F / (float)Math.PI));
        this.field_70125_A = (float)(MathHelper.func_181159_b(motion.field_72448_b, horizontalLength) * (180F / (float)Math.PI));
        this.field_70126_B = this.field_70177_z;
        this.field_70127_C = this.field_70125_A;
	}
	
	/**
	 * The base grenade passes !landed here, but the rocket always moves with rotating false.
	 */
	protected void move() { this.move(false); }
		
	protected void move(boolean rotating)
	{
		super.move(rotating);
		// Runs only when the world's time value is even, so the sound and particles fire every
		// other tick rather than every tick.
		if(this.field_70170_p.func_82737_E() % 2 == 0)
		{
			this.field_70170_p.func_217384_a(null, this, AVASounds.ROCKET_TRAVEL, SoundCategory.PLAYERS, 1, 1);
			// Particles are sent only from a ServerWorld, so this branch is skipped on the client.
			if(this.field_70170_p instanceof ServerWorld)
			{
				((ServerWorld) this.field_70170_p).func_195598_a(ParticleTypes.field_197631_x, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 2, (this.field_70146_Z.nextFloat() - 0.5F) / 2, (this.field_70146_Z.nextFloat() - 0.5F) / 2, (this.field_70146_Z.nextFloat() - 0.5F) / 2, 0.015F);
				((ServerWorld) this.field_70170_p).func_195598_a(ParticleTypes.field_197601_L, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), 2, (this.field_70146_Z.nextFloat() - 0.5F) / 2, (this.field_70146_Z.nextFloat() - 0.5F) / 2, (this.field_70146_Z.nextFloat() - 0.5F) / 2, 0.005F);
			}
		}
	}
	
	protected void explode()
	{
		// Damage falls by 1.5 per unit of the Double passed in: with damage 20 and d = 4, 20 - 6 =
		// 14. The empty second callback adds nothing per hit entity.
		explode((Double d) -> (float) (this.damage - 1.5D * d.doubleValue()), 
				(LivingEntity living, Double d) -> 
		{
			
		}, (ServerWorld world, Double x, Double z) -> 
		{
			// nextFloat is in [0, 1), so each puff lands within 0.5 of x and z in either
			// direction.
			world.func_195598_a(ParticleTypes.field_197594_E, x - 0.5D + this.field_70146_Z.nextFloat(), this.func_226278_cu_() + 0.1F, z - 0.5D + this.field_70146_Z.nextFloat(), 2, 0.0D, 0, 0.0D, 0.25D);
			world.func_195598_a(ParticleTypes.field_197631_x, x - 0.5D + this.field_70146_Z.nextFloat(), this.func_226278_cu_() + 0.1F, z - 0.5D + this.field_70146_Z.nextFloat(), 2, 0.0D, 0, 0.0D, 0.25D);
		});
	}
	
	protected double getGravityVelocity()
	{
		return 0.00125D;
	}

}
