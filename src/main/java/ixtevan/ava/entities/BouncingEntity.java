/*
 * A projectile that bounces off blocks. On a server-side block hit it plays its collide sound
 * unless already landed, then either removes glass when the world capability allows it or reflects
 * and damps its velocity. After every impact the vertical speed decides the landed flag. Both the
 * flag and the sound's registry name are saved, so a reload restores them.
 */
package ixtevan.ava.entities;

import net.minecraft.block.material.Material;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistries;

import ixtevan.ava.misc.cap.WorldData;

public abstract class BouncingEntity extends ProjectileEntity
{
	protected boolean landed;
	protected SoundEvent collideSound;
	
	public BouncingEntity(EntityType<? extends BouncingEntity> type, World worldIn) 
	{
		super(type, worldIn);
	}
	
	public BouncingEntity(EntityType<? extends BouncingEntity> type, LivingEntity shooter, World worldIn, double velocity, int range, SoundEvent collideSound) 
	{
		super(type, shooter, worldIn, velocity, range);
		this.collideSound=collideSound;
	}
	
	/**
	 * Left empty so that neither the ProjectileEntity constructor nor its tick realigns the
	 * rotation fields with the motion.
	 */
	protected void setDirection() {}

	@Override
    protected void onImpact(RayTraceResult result)
	{
		if(!this.field_70170_p.func_201670_d())
		{
			if(result.func_216346_c()==RayTraceResult.Type.BLOCK)
			{
				// Skipped while landed is true, so repeated hits after landing make no sound.
				if(!landed)this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), collideSound, SoundCategory.PLAYERS, 2f, 1f);
				BlockRayTraceResult blockray = (BlockRayTraceResult)result;
				if(this.field_70170_p.func_180495_p(blockray.func_216350_a()).func_185904_a()==Material.field_151592_s  && WorldData.getCap(this.field_70170_p).isGlassDestroyable())
				{
					this.field_70170_p.func_175655_b(blockray.func_216350_a(), false);
					// Returning here leaves landed and the velocity unchanged, so the entity
					// carries on through where the glass was.
					return;
				}
				else
				{
					Direction.Axis axis = blockray.func_216354_b().func_176740_k();			
					Vector3d motion = this.func_213322_ci();
			        // Only the component along the struck face's axis flips sign; then all three
			        // are scaled by the multiplier. E.g. motion (0.4, -0.8, 0.2) hitting a floor
			        // becomes (0.1, 0.2, 0.05).
			        this.func_213317_d((new Vector3d(motion.func_82615_a() * (axis == Direction.Axis.X ? -1 : 1),
			        								 motion.func_82617_b() * (axis == Direction.Axis.Y ? -1 : 1),
			        								 motion.func_82616_c() * (axis == Direction.Axis.Z ? -1 : 1))
			        								 ).func_216369_h(getBouncingVelocityMultiplier(0.25f)));
				}
			}
        }
		
		Vector3d velocity = this.func_213322_ci();
        // Runs on both sides and after entity hits too. Any downward or slow upward motion counts:
        // y=0.05 or y=-0.5 both zero the vertical speed and set landed, while 0.2 clears it.
        if(velocity.func_82617_b()<=0.1f)
        {
        	this.func_213293_j(velocity.func_82615_a(), 0.0f, velocity.func_82616_c());
        	landed = true;
        }
        else landed = false;
    }
	
	protected Vector3d getBouncingVelocityMultiplier(float size)
	{
		return new Vector3d(size, size, size);
	}
	
	@Override
	public void func_213281_b(CompoundNBT compound)
	{
	      super.func_213281_b(compound);
	      compound.func_74757_a("landed", this.landed);
	      compound.func_74778_a("sound", this.collideSound.getRegistryName().toString());
	}

	@Override
	public void func_70037_a(CompoundNBT compound)
	{
	      super.func_70037_a(compound);
	      this.landed = compound.func_74767_n("landed");
	      this.collideSound=ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(compound.func_74779_i("sound")));
	}
	
	public boolean isLanded()
	{
		return landed;
	}
}
