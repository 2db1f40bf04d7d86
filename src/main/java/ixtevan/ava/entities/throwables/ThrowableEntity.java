/*
 * Abstract base for thrown projectiles that fly, bounce, settle and leave detonation to a
 * subclass. Each tick traces the path the current motion will cover against entities and blocks,
 * passes the nearer hit to func_70227_a, spins the entity while airborne, applies gravity and
 * moves; once the tick counter reaches range, the server calls the explode hook. func_70227_a owns
 * the landed flag that the spin and the hit sound both read. The thrower is kept only as a UUID
 * and looked up again in the server world on each request.
 */
package ixtevan.ava.entities.throwables;

import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.projectile.ProjectileHelper;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.Direction;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

import ixtevan.ava.misc.AVASounds;
import ixtevan.ava.misc.cap.WorldData;

public abstract class ThrowableEntity extends net.minecraft.entity.projectile.ThrowableEntity {
	
	protected int range;
	protected float radius;
	protected SoundEvent sound;
	/**
	 * Set by func_70227_a when a hit leaves vertical motion at or below 0.1; it stops the spin and
	 * silences the hit sound.
	 */
	protected boolean landed;
	protected UUID shooterID;
	
	public ThrowableEntity(EntityType<? extends ThrowableEntity> type, World worldIn) {
		super(type, worldIn);
	}

	protected ThrowableEntity(EntityType<? extends ThrowableEntity> type, double x, double y, double z, World worldIn) {
		super(type, x, y, z, worldIn);
	}

	public ThrowableEntity(EntityType<? extends ThrowableEntity> type, PlayerEntity shooter, World worldIn, int range, float radius, SoundEvent sound) {
        this(type, shooter.func_226277_ct_(), shooter.func_226280_cw_() - (double)0.06F, shooter.func_226281_cx_(), worldIn);
        this.range = range;
        this.radius = radius;
        this.sound = sound;
        this.shooterID = shooter.func_110124_au();
	}

	@Override
	public void func_70071_h_() {
		this.func_70030_z();
		// func_234616_v_ returns null on clients and whenever the thrower cannot be resolved, so
		// the server discards a grenade whose thrower is gone.
		if(!this.field_70170_p.func_201670_d() && this.func_234616_v_() == null) {
			this.func_70106_y();
		}
		// The check repeats every tick, so explode runs again on later ticks unless the subclass
		// removes the entity.
		if(!this.field_70170_p.func_201670_d() && this.field_70173_aa >= this.range) {
			this.explode(); 
		}
		AxisAlignedBB axisalignedbb = this.func_174813_aQ().func_216361_a(this.func_213322_ci());
		Vector3d from = this.func_213303_ch();
		Vector3d to = this.func_213303_ch().func_178787_e(new Vector3d(this.func_213322_ci().func_82615_a(), this.func_213322_ci().func_82617_b(), this.func_213322_ci().func_82616_c()));
		// Candidates exclude the thrower and entities for which func_175149_v is true or
		// func_70067_L is false.
		EntityRayTraceResult entityResult = ProjectileHelper.func_221269_a(this.field_70170_p, this, from, to, axisalignedbb, (entity) -> {
			return entity != this.func_234616_v_() && !entity.func_175149_v() && entity.func_70067_L();
		});
		BlockRayTraceResult blockResult = this.field_70170_p.func_217299_a(new RayTraceContext(from, to, RayTraceContext.BlockMode.OUTLINE, RayTraceContext.FluidMode.NONE, this));
		// the nearer of an entity hit and a block hit wins
		if(blockResult.func_216346_c() != RayTraceResult.Type.MISS && entityResult != null) {
			// Ties go to the block: with the block 1.2 and the entity 0.8 away the entity is
			// chosen, at equal distances the block is.
			func_70227_a(from.func_72438_d(blockResult.func_216347_e()) > from.func_72438_d(entityResult.func_216347_e()) ? entityResult : blockResult);
		} else if(entityResult != null) {
			func_70227_a(entityResult);
		} else if(blockResult.func_216346_c() != RayTraceResult.Type.MISS) {
			func_70227_a(blockResult);
		}
		// Motion is read after the hit handling, so a bounce applied above already shapes this
		// tick's move.
		Vector3d motion = this.func_213322_ci();
		double nextX = this.func_226277_ct_() + motion.field_72450_a;
		double nextY = this.func_226278_cu_() + motion.field_72448_b;
		double nextZ = this.func_226281_cx_() + motion.field_72449_c;
		if(!this.landed) {
			// Airborne throwables turn by 6 per tick on both fields the renderers read as pitch
			// and yaw; once landed they hold their last angle.
			this.field_70125_A += 6;
			this.field_70177_z += 6;
		}
		if(this.func_70090_H()) {
			for(int i = 0; i < 5; ++i) {
				// Five particles per tick in water, each a quarter of the motion behind the next
				// position, so three quarters along this tick's step.
				this.field_70170_p.func_195594_a(ParticleTypes.field_197612_e, nextX - motion.field_72450_a * 0.25D, nextY - motion.field_72448_b * 0.25D, nextZ - motion.field_72449_c * 0.25D, motion.field_72450_a, motion.field_72448_b, motion.field_72449_c);
			}
		}
		// Gravity from func_70185_h only affects the next tick; this tick moves by the motion read
		// above.
		this.func_213293_j(motion.field_72450_a, motion.field_72448_b - (double)this.func_70185_h(), motion.field_72449_c);
        this.func_70107_b(nextX, nextY, nextZ);
	}

	protected void func_70227_a(RayTraceResult result) {
		// Only server-side block hits play the sound, break glass or bounce; entity hits and
		// client calls fall straight through to the landed check.
		if(!this.field_70170_p.func_201670_d() && result.func_216346_c() == RayTraceResult.Type.BLOCK) {
			if(!this.landed) {
				// Played only while airborne, so a landed grenade that keeps touching the floor as
				// gravity pulls it down stays silent.
				this.field_70170_p.func_184148_a(null, this.func_226277_ct_(), this.func_226278_cu_(), this.func_226281_cx_(), AVASounds.GRENADE_HIT, SoundCategory.PLAYERS, 2.0F, 1.0F);
			}
			BlockRayTraceResult blockResult = (BlockRayTraceResult) result;
			// Breakable glass is removed without drops and the method returns at once, leaving
			// motion and the landed flag untouched so the grenade flies on through.
			if(this.field_70170_p.func_180495_p(blockResult.func_216350_a()).func_185904_a() == Material.field_151592_s && WorldData.getCap(this.field_70170_p).isGlassDestroyable()) {
				this.field_70170_p.func_175655_b(blockResult.func_216350_a(), false);
				return;
			} else {
				// bounce off the hit face, losing most of the speed
				Direction.Axis axis = blockResult.func_216354_b().func_176740_k();
				Vector3d motion = this.func_213322_ci();
				// The component along the hit face's axis flips and all three shrink to a quarter:
				// (0.4, -0.8, 0.2) striking a floor becomes (0.1, 0.2, 0.05).
				this.func_213317_d(new Vector3d(motion.func_82615_a() * (axis == Direction.Axis.X ? -1 : 1), motion.func_82617_b() * (axis == Direction.Axis.Y ? -1 : 1), motion.func_82616_c() * (axis == Direction.Axis.Z ? -1 : 1)).func_216372_d(0.25D, 0.25D, 0.25D));
			}
		}
		Vector3d motion = this.func_213322_ci();
		// Continuing the example, 0.2 exceeds 0.1 so it stays airborne; a later hit that leaves y
		// at 0.1 or below zeroes it and marks the grenade landed.
		if(motion.func_82617_b() <= 0.1F) {
			this.func_213293_j(motion.func_82615_a(), 0.0D, motion.func_82616_c());
			this.landed = true;
		} else {
			this.landed = false;
		}
		
	}
	
	/**
	 * Empty here, so a subclass that does not override it never goes off.
	 */
	protected void explode() {
		
	}

	@Override
	@Nullable
	public LivingEntity func_234616_v_() {
		if(this.shooterID != null && this.field_70170_p instanceof ServerWorld) {
			Entity entity = ((ServerWorld)this.field_70170_p).func_217461_a(this.shooterID);
			return !(entity instanceof LivingEntity) || entity.field_70128_L ? null : (LivingEntity)entity;
		} else return null;
	}

	@Nullable
	protected LivingEntity getThrower() {
		return this.func_234616_v_();
	}
	
	@Override
	public void func_213281_b(CompoundNBT compound) {
		super.func_213281_b(compound);
		compound.func_74768_a("range", this.range);
		compound.func_74776_a("radius", this.radius);
		compound.func_74778_a("sound", this.sound.getRegistryName().toString());
		compound.func_74757_a("landed", this.landed);
		// Stored and read back below, so after reloading the range countdown continues instead of
		// restarting.
		compound.func_74768_a("ticksexisted", this.field_70173_aa);
		if(this.shooterID != null) {
			compound.func_186854_a("owner", this.shooterID);
		}
	}

	@Override
	public void func_70037_a(CompoundNBT compound) {
		super.func_70037_a(compound);
		this.range = compound.func_74762_e("range");
		this.radius = compound.func_74760_g("radius");
		this.sound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(compound.func_74779_i("sound")));
		this.landed = compound.func_74767_n("landed");
		this.field_70173_aa = compound.func_74762_e("ticksexisted");
		// Grenades saved without a thrower keep shooterID null and are discarded on their first
		// server tick.
		if(compound.func_74764_b("owner")) {
			this.shooterID = compound.func_186857_a("owner");
		}
	}

	@Override
	protected void func_70088_a() {
		
	}
	
	@Override
	public IPacket<?> func_213297_N() {
		return NetworkHooks.getEntitySpawningPacket(this);
	}
	
	public boolean isLanded() {
		return this.landed;
	}

}
