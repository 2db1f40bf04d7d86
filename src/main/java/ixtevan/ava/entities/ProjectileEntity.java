/*
 * Base for flying projectiles: each tick it moves the projectile one step under gravity and passes
 * the first thing hit to onImpact. Motion comes from the shooter's facing in the five-argument
 * constructor, or is aimed at a target by fromMob, and setDirection turns the rotation fields to
 * match it. Each tick traces from the position to position plus motion, against both entities and
 * blocks, reports the nearer hit, then moves. Range, initial speed and shooter UUID persist in
 * NBT, but only range goes into spawn data.
 */
package ixtevan.ava.entities;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.projectile.ProjectileHelper;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.common.registry.IEntityAdditionalSpawnData;

public abstract class ProjectileEntity extends AVAEntity implements IEntityAdditionalSpawnData
{
	protected int range;
	protected UUID shooterID;
	protected double initialVelocity;
	
	public ProjectileEntity(EntityType<? extends ProjectileEntity> type, World worldIn) 
	{
		super(type, worldIn);
	}
	
	public ProjectileEntity(EntityType<? extends ProjectileEntity> type, LivingEntity shooter, World worldIn, double velocity, int range) 
	{
		this(type, worldIn);
		this.range=range;
		this.shooterID=shooter.func_110124_au();
		this.initialVelocity=velocity;
		// Angles are turned from degrees to radians by π/180. Both rotation fields at 0 give (0,
		// 0, 1), field_70177_z at 90 gives (-1, 0, 0), and a positive field_70125_A gives a
		// negative y.
		float motionX = -MathHelper.func_76126_a(shooter.field_70177_z * ((float)Math.PI / 180F)) * MathHelper.func_76134_b(shooter.field_70125_A * ((float)Math.PI / 180F));
        float motionY = -MathHelper.func_76126_a(shooter.field_70125_A * ((float)Math.PI / 180F));
        float motionZ = MathHelper.func_76134_b(shooter.field_70177_z * ((float)Math.PI / 180F)) * MathHelper.func_76134_b(shooter.field_70125_A * ((float)Math.PI / 180F));
        // The vector is normalized before scaling, so the distance per tick equals velocity
        // whatever the angles.
        func_213317_d(new Vector3d(motionX, motionY, motionZ).func_72432_b().func_186678_a(velocity));
        this.setDirection();
		this.func_70107_b(shooter.func_226277_ct_(), shooter.func_226280_cw_() - (double)0.06F , shooter.func_226281_cx_());
	}
	
	@Override
	public void fromMob(LivingEntity target)
	{
		super.fromMob(target);
		double x = target.func_226277_ct_() - this.func_226277_ct_();
        double y = target.func_226280_cw_() - this.func_226280_cw_();
        double z = target.func_226281_cx_() - this.func_226281_cx_();
        // Aims from this entity's func_226280_cw_ point to the target's and scales by
        // initialVelocity, which stays 0 unless the five-argument constructor or an NBT read set
        // it.
        this.func_213317_d(new Vector3d(x, y, z).func_72432_b().func_186678_a(this.initialVelocity));
        this.setDirection();
	}
	
	protected void setDirection()
	{
        Vector3d motion = func_213322_ci();
        float horizontalLength = MathHelper.func_76133_a(func_213296_b(motion));
        // Yaw comes from atan2(x, z) and pitch from atan2(y, horizontal length), both in degrees;
        // e.g. motion (0, 1, 1) gives field_70177_z 0 and field_70125_A 45. The previous-tick
        // fields are then copied so they match.
        field_70177_z = (float)(MathHelper.func_181159_b(motion.field_72450_a, motion.field_72449_c) * (180F / (float)Math.PI));
        field_70125_A = (float)(MathHelper.func_181159_b(motion.field_72448_b, horizontalLength) * (180F / (float)Math.PI));
        field_70126_B = this.field_70177_z;
        field_70127_C = this.field_70125_A;
	}
	
	@Override
    public void writeSpawnData(PacketBuffer buffer)
	{
		// readSpawnData restores only range, so nothing else travels in the spawn data.
		buffer.writeInt(this.range);
    }

    @Override
    public void readSpawnData(PacketBuffer additionalData)
    {
    	this.range=additionalData.readInt();
    }
	
	@Override
	public void func_70071_h_()
	{
		super.func_70071_h_();
		this.setDirection();
		// The entity search box is the bounding box stretched by this tick's motion, so it covers
		// the whole from–to segment.
		AxisAlignedBB searchBox = this.func_174813_aQ().func_216361_a(this.func_213322_ci());
		Vector3d from = this.func_213303_ch();
		Vector3d to = this.func_213303_ch().func_178787_e(new Vector3d(this.func_213322_ci().func_82615_a(), this.func_213322_ci().func_82617_b(), this.func_213322_ci().func_82616_c()));
		EntityRayTraceResult entityResult = ProjectileHelper.func_221269_a(this.field_70170_p, this, from, to, searchBox, (entity) -> {return entity != this.getShooter() && !entity.func_175149_v() && entity.func_70067_L() && this.canAttack(entity);});

		BlockRayTraceResult blockResult = this.field_70170_p.func_217299_a(new RayTraceContext(from, to, RayTraceContext.BlockMode.OUTLINE, RayTraceContext.FluidMode.NONE, this));

		// When both traces hit, the entity wins only if it is strictly closer than the block
		// point, so ties go to the block. At most one onImpact call happens per tick, and it runs
		// before move, so an impact that changes motion also changes this tick's step.
		if(blockResult.func_216346_c()!=RayTraceResult.Type.MISS&&entityResult!=null)this.onImpact(from.func_72438_d(blockResult.func_216347_e())>from.func_72438_d(entityResult.func_216347_e())?entityResult:blockResult);
		else if(entityResult!=null)this.onImpact(entityResult);
		else if(blockResult.func_216346_c()!=RayTraceResult.Type.MISS)this.onImpact(blockResult);
		this.move();
	}
	
	protected void move()
	{
		this.move(false);
	}
	
	protected void move(boolean rotating)
	{
		Vector3d motion = this.func_213322_ci();
		double nextx = this.func_226277_ct_() + motion.field_72450_a;
        double nexty = this.func_226278_cu_() + motion.field_72448_b;
        double nextz = this.func_226281_cx_() + motion.field_72449_c;
        
        // In water, five particles spawn three quarters of the way along this step.
        if (this.func_70090_H())
        	for(int i = 0; i < 5; ++i)this.field_70170_p.func_195594_a(ParticleTypes.field_197612_e, nextx - motion.field_72450_a * 0.25D, nexty - motion.field_72448_b * 0.25D, nextz - motion.field_72449_c * 0.25D, motion.field_72450_a, motion.field_72448_b, motion.field_72449_c);

        // The position advances by the motion from before gravity, and gravity lowers the next
        // tick's motion; e.g. a vertical 0.3 moves the projectile up 0.3 and leaves 0.245.
        this.func_213293_j(motion.field_72450_a, motion.field_72448_b - this.getGravityVelocity(), motion.field_72449_c);
        this.func_70107_b(nextx, nexty, nextz);
        if(rotating)
        {
        	this.field_70125_A += 6;
        	this.field_70177_z += 6;
        }
	}
	
	protected double getGravityVelocity()
	{
		return 0.055D;
	}
	
	protected void onImpact(RayTraceResult result) {}
	
	@Nullable
	public LivingEntity getShooter()
	{
		// Returns null when there is no stored UUID, when the world is not a ServerWorld, or when
		// no entity matches the UUID.
		if (this.shooterID != null && this.field_70170_p instanceof ServerWorld)
		{
			Entity entity = ((ServerWorld)this.field_70170_p).func_217461_a(this.shooterID);
			return entity == null ? null : (LivingEntity)entity;
		}
		else return null;
	}
	
	@Override
	public void func_213281_b(CompoundNBT compound)
	{
	      super.func_213281_b(compound);
	      compound.func_74768_a("range", this.range);
	      compound.func_74780_a("velocityi", this.initialVelocity);
	      // The owner key is written only when a shooter is known, and reading checks for it, so a
	      // projectile saved without one loads with shooterID null.
	      if (this.shooterID != null) compound.func_186854_a("owner", this.shooterID);
	}

	@Override
	public void func_70037_a(CompoundNBT compound)
	{
	      super.func_70037_a(compound);
	      this.range = compound.func_74762_e("range");
	      this.initialVelocity = compound.func_74769_h("velocityi");
	      if(compound.func_74764_b("owner")) this.shooterID = compound.func_186857_a("owner");
	}

}
