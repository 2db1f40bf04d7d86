/*
 * Grenade on the hand-grenade base. It is thrown at 0.9 with impact false, so it does not explode
 * on collision and instead goes off once its travel count reaches 40. It deals base damage 18 over
 * radius 5 with a steeper falloff than the rocket. It bounces with a fixed damping vector and
 * falls under heavier gravity than the rocket. The shorter base constructor supplies GRENADE_HIT
 * as its collide sound.
 */
package ixtevan.ava.entities.throwables;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import ixtevan.ava.entities.AVAEntities;
import ixtevan.ava.misc.AVASounds;

public class GrenadeEntity extends HandGrenadeEntity
{
	public GrenadeEntity(EntityType<? extends HandGrenadeEntity> type, World worldIn)
	{
		super(type, worldIn);
	}

	@SuppressWarnings("unchecked")
	public GrenadeEntity(LivingEntity entity, World worldIn, Item weapon)
	{
		super((EntityType<? extends HandGrenadeEntity>) AVAEntities.GRENADE, entity, worldIn, 0.9F,weapon, false, 18, 0, 40, 5.0F,AVASounds.GENERIC_GRENADE_EXPLODE);
	}
	
	protected void explode()
	{
		// Damage drops 2.25 per unit: with damage 18 and d = 4, 18 - 9 = 9, and at d = 8 it
		// reaches 0.
		explode((Double d) -> (float) (this.damage - d.doubleValue() * 2.25D), (LivingEntity living, Double d) -> 
		{
			
		}, (ServerWorld world, Double x, Double z) -> 
		{
			world.func_195598_a(ParticleTypes.field_197594_E, x - 0.5D + this.field_70146_Z.nextFloat(), this.func_226278_cu_() + 0.1F, z - 0.5D + this.field_70146_Z.nextFloat(), 1, 0.0D, 0, 0.0D, 0.125D);
			world.func_195598_a(ParticleTypes.field_197631_x, x - 0.5D + this.field_70146_Z.nextFloat(), this.func_226278_cu_() + 0.1F, z - 0.5D + this.field_70146_Z.nextFloat(), 3, 0.0D, 0, 0.0D, 0.125D);
		});
	}
	
	/**
	 * The same multiplier is returned for every size.
	 */
	protected Vector3d getBouncingVelocityMultiplier(float size)
	{
		return new Vector3d(0.1F, 0.25F, 0.1F);
	}
	
	protected double getGravityVelocity()
	{
		return 0.0135D;
	}	
}
