/*
 * A base entity that resolves a shot within a single tick by tracing from its position along its
 * velocity, whose length equals the range. The constructor aims it from the shooter's eyes, and
 * fromMob can re-aim it at a target. On the server the tick traces entities and blocks, passes the
 * nearer hit to onImpact for subclasses to handle, and then removes the entity. The shooter is
 * held both as a reference and as a UUID, so it can be found again after loading.
 */
package ixtevan.ava.entities.scanhits;

import java.util.Optional;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import ixtevan.ava.entities.AVAEntity;

public class HitScanEntity extends AVAEntity {
    protected LivingEntity shooter;
    protected UUID shooterID;
    protected int range;

    public HitScanEntity(EntityType<?> type, World worldIn) {
        super(type, worldIn);
    }

    public HitScanEntity(EntityType<? extends Entity> type, World worldIn, LivingEntity shooter, int range) {
        this(type, worldIn);
        func_70107_b(shooter.func_226277_ct_(), shooter.func_226278_cu_() + shooter.func_70047_e(), shooter.func_226281_cx_());
        // The factor pi/180 turns yaw and pitch from degrees into radians. Yaw 0 and pitch 0 give
        // (0, 0, 1), straight along +Z; pitch 90 gives (0, -1, 0).
        float motionX = -MathHelper.func_76126_a(shooter.field_70177_z * 0.017453292F) * MathHelper.func_76134_b(shooter.field_70125_A * 0.017453292F);
        float motionY = -MathHelper.func_76126_a(shooter.field_70125_A * 0.017453292F);
        float motionZ = MathHelper.func_76134_b(shooter.field_70177_z * 0.017453292F) * MathHelper.func_76134_b(shooter.field_70125_A * 0.017453292F);
        // Normalising and then scaling by range makes one tick of movement span exactly range
        // blocks, which is the segment the tick traces.
        this.func_213317_d(new Vector3d(motionX, motionY, motionZ).func_72432_b().func_186678_a(range));
        this.shooter = shooter;
        this.shooterID = shooter.func_110124_au();
        this.range = range;
    }

    @Override
    public void fromMob(LivingEntity target) {
        super.fromMob(target);
        double x = target.func_226277_ct_() - this.func_226277_ct_();
        // Using eye height on both sides aims the shot from eye to eye, and the result again has
        // length range.
        double y = target.func_226280_cw_() - this.func_226280_cw_();
        double z = target.func_226281_cx_() - this.func_226281_cx_();
        Vector3d velocity = new Vector3d(x,y,z).func_72432_b().func_186678_a(range);
        this.func_213317_d(velocity);
    }

    protected void setDirection(Vector3d direction) {
        float horizontalLength = MathHelper.func_76133_a(func_213296_b(direction));
        // atan2 of the velocity gives yaw and pitch in radians, which are converted to degrees.
        // The previous values are set to match so rendering does not interpolate from an old
        // facing.
        this.field_70177_z = (float)(MathHelper.func_181159_b(direction.field_72450_a, direction.field_72449_c) * 57.2957763671875D);
        this.field_70125_A = (float)(MathHelper.func_181159_b(direction.field_72448_b, horizontalLength) * 57.2957763671875D);
        this.field_70126_B = this.field_70177_z;
        this.field_70127_C = this.field_70125_A;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        this.setDirection(this.func_213322_ci());
        if (this.getShooter() == null) {
            // If the shooter cannot be found, the shot is marked for removal but still finishes
            // its trace this tick.
            func_70106_y();
        }
        // The search box is the entity's box stretched by the velocity, so it covers the traced
        // segment.
        AxisAlignedBB searchBox = func_174813_aQ().func_216361_a(this.func_213322_ci());
        Vector3d from = this.func_213303_ch();
        Vector3d to = this.func_213303_ch().func_178787_e(new Vector3d(this.func_213322_ci().func_82615_a(), this.func_213322_ci().func_82617_b(), this.func_213322_ci().func_82616_c()));
        EntityRayTraceResult entityResult = rayTraceEntities(this.field_70170_p, this, from, to, searchBox, e -> {
            return e != this.getShooter() && !e.func_175149_v() && e.func_70067_L() && e.func_70089_S() && canAttack(e);
        });
        BlockRayTraceResult blockResult =
                this.field_70170_p.func_217299_a(
                        new RayTraceContext(from, to, RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, this));
        //Hit Check.
        if (!this.field_70170_p.func_201670_d()) {
            // When both traces hit, the entity wins only if it is strictly nearer; a tie goes to
            // the block.
            if (blockResult.func_216346_c() != RayTraceResult.Type.MISS && entityResult != null) {
                onImpact(from.func_72438_d(blockResult.func_216347_e()) > from.func_72438_d(entityResult.func_216347_e()) ? entityResult : blockResult);
            } else if (entityResult != null) {
                onImpact(entityResult);
            } else if (blockResult.func_216346_c() != RayTraceResult.Type.MISS) {
                onImpact(blockResult);
            }
        }
        // Removal happens every time, so on the client the entity traces and then goes away
        // without dispatching an impact.
        func_70106_y();
    }

    @Override
    public boolean func_189652_ae() {
        return true;
    }

    protected void onImpact(RayTraceResult result) {
    }

    @Nullable
    public EntityRayTraceResult rayTraceEntities(World worldIn, Entity projectile, Vector3d startVec, Vector3d endVec, AxisAlignedBB boundingBox, Predicate<Entity> filter) {
        double closestDistance = Double.MAX_VALUE;
        Entity closest = null;
        Vector3d hitVec = null;
        for(Entity target : worldIn.func_175674_a(projectile, boundingBox, filter)) {
            // Each candidate's box is grown by 0.1 so the thin ray can clip targets it only
            // grazes. The smallest squared distance to the entry point picks the nearest, and null
            // means the ray crossed nothing.
            Optional<Vector3d> optional = target.func_174813_aQ().func_186662_g(0.1F).func_216365_b(startVec, endVec);
            if (optional.isPresent()) {
                Vector3d candidate = optional.get();
                double distance = startVec.func_72436_e(candidate);
                if (distance < closestDistance) {
                    closest = target;
                    closestDistance = distance;
                    hitVec = candidate;
                }
            }
        }
        return closest == null ? null : new EntityRayTraceResult(closest, hitVec);
    }

    @Nullable
    public LivingEntity getShooter() {
        // The lookup only runs on the server, and only when the cached shooter is missing or dead.
        // A UUID that resolves to nothing, or to a non-living entity, sets the cache to null.
        if ((shooter == null || shooter.field_70128_L) && shooterID != null && this.field_70170_p instanceof ServerWorld) {
            Entity entity = ((ServerWorld)this.field_70170_p).func_217461_a(shooterID);
            if (entity instanceof LivingEntity) {
                shooter = (LivingEntity) entity;
            } else {
                shooter = null;
            }
        }
        return shooter;
    }

    @Override
    protected void func_70037_a(@Nonnull CompoundNBT compound) {
        if (compound.func_74764_b("owner"))
            this.shooterID = compound.func_186857_a("owner");
        // A tag without owner leaves shooterID unchanged, and a missing range reads as 0.
        this.range = compound.func_74762_e("range");
    }

    @Override
    protected void func_213281_b(@Nonnull CompoundNBT compound) {
        if (this.shooterID != null)
            compound.func_186854_a("owner", this.shooterID);
        compound.func_74768_a("range", this.range);
    }

}
