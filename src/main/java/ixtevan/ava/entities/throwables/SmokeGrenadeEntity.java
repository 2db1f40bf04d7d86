/*
 * Smoke grenade that bounces, fades in over the first quarter of its range and out over the last
 * quarter, and plays a periodic active sound during the first half. It calls func_70106_y once
 * rangeTravelled reaches range. Fade state, colour name and rgb values are saved in NBT, and spawn
 * data also carries the range, so clients and reloads see the same smoke.
 */
package ixtevan.ava.entities.throwables;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;

import ixtevan.ava.entities.BouncingEntity;
import ixtevan.ava.misc.AVASounds;

public class SmokeGrenadeEntity extends BouncingEntity
{
	public int fadeAnimation;
	public String colour;
	public int[] rgb;
	
	public SmokeGrenadeEntity(EntityType<? extends SmokeGrenadeEntity> type, World worldIn)
	{
		super(type, worldIn);
		// Defaults to {1, 1, 1} for the world-only constructor; readSpawnData and NBT loading
		// overwrite it.
		rgb = new int[]{1, 1, 1};
	}

	public SmokeGrenadeEntity(EntityType<? extends SmokeGrenadeEntity> type, LivingEntity entity, World worldIn, double velocity, int flyTick, int[] rgb, String colour)
	{
		super(type, entity, worldIn, velocity, flyTick, AVASounds.GRENADE_HIT);
		// keep rendering the smoke even when the entity itself is out of view
		this.field_70158_ak = true;
		this.rgb = rgb;
		this.colour = colour;
	}
	
	public void func_70071_h_()
	{
		super.func_70071_h_();
		// fadeAnimation climbs by 1 per update below range/4, drops by 1 above three quarters of
		// range, and holds steady in between. With range 400 it rises until 100 and falls after
		// 300.
		if(this.rangeTravelled < this.range / 4.0F) this.fadeAnimation += 1;
		else if(this.rangeTravelled > this.range / 4.0F * 3.0F) this.fadeAnimation -= 1;
		
		// Volume stays at 1.0 up to range/3, then loses 0.01 per unit: with range 300 and
		// rangeTravelled 140, the volume is 1 - 0.01 * 40 = 0.6.
		if(this.rangeTravelled < this.range / 2.0F && this.rangeTravelled % 20 == 0)
		this.func_184185_a(AVASounds.SMOKE_GRENADE_ACTIVE, this.rangeTravelled <= this.range / 3.0F ? 1.0F : 1.0F - 0.01F * (this.rangeTravelled - this.range / 3.0F), 1.0F);
		
		if(this.rangeTravelled >= this.range) this.func_70106_y();
	}
	

	protected double getGravityVelocity()
	{
		return 0.0625D;
	}
	
	public void func_213281_b(CompoundNBT compound)
	{
		super.func_213281_b(compound);
		compound.func_74768_a("fade", this.fadeAnimation);
		compound.func_74778_a("colour", this.colour);
		compound.func_74783_a("rgb", this.rgb);
	}

	public void func_70037_a(CompoundNBT compound)
	{
		super.func_70037_a(compound);
		this.fadeAnimation = compound.func_74762_e("fade");
		this.colour = compound.func_74779_i("colour");
		this.rgb = compound.func_74759_k("rgb");
	}
	
	public void writeSpawnData(PacketBuffer buffer)
	{
		super.writeSpawnData(buffer);
		buffer.writeInt(fadeAnimation);
		buffer.writeInt(range);
		buffer.func_180714_a(this.colour);
		buffer.func_186875_a(this.rgb);
	}
	
	public void readSpawnData(PacketBuffer additionalData) 
	{
		super.readSpawnData(additionalData);
		this.fadeAnimation = additionalData.readInt();
		// Range is taken from spawn data so the client computes the same fade thresholds as the
		// server.
		this.range = additionalData.readInt();
		this.colour = additionalData.func_218666_n();
		this.rgb = additionalData.func_186863_b();
	}
}
