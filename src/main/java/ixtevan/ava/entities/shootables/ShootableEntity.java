/*
 * Base for hitscan projectiles. The constructor places the entity at the shooter's eyes with a
 * velocity along their look direction. The first tick traces that whole segment for blocks and
 * entities, hands the nearer hit to onImpact on the server, then removes the entity. Subclasses
 * supply onImpact, while this class keeps the shooter and its UUID, re-resolves the shooter from
 * the UUID when needed, and saves only the UUID.
 */
package ixtevan.ava.entities.shootables;

import java.util.Optional;
import java.util.UUID;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.NetworkHooks;

public class ShootableEntity extends Entity {
    protected PlayerEntity shooter;
    protected UUID shooterID;

    public ShootableEntity(EntityType<?> type, World worldIn) {
        super(type, worldIn);
    }

    public ShootableEntity(EntityType<? extends Entity> type, World worldIn, PlayerEntity shooter, int range) {
        this(type, worldIn);
        this.func_70107_b(shooter.func_226277_ct_(), shooter.func_226278_cu_() + (double)shooter.func_70047_e(), shooter.func_226281_cx_());

        // Yaw and pitch are converted from degrees to radians to build the look vector, which is
        // then normalized and scaled to length 13.
        float motionX = -MathHelper.func_76126_a(shooter.field_70177_z * 0.017453292F) * MathHelper.func_76134_b(shooter.field_70125_A * 0.017453292F);
        float motionY = -MathHelper.func_76126_a(shooter.field_70125_A * 0.017453292F);
        float motionZ = MathHelper.func_76134_b(shooter.field_70177_z * 0.017453292F) * MathHelper.func_76134_b(shooter.field_70125_A * 0.017453292F);
        Vector3d direction = new Vector3d(motionX, motionY, motionZ).func_72432_b().func_186678_a(13);
        this.func_213317_d(direction);
        this.setDirection(direction);
        // Adding the direction to the velocity just set doubles it to length 26, and scaling by
        // range gives 26 * range; range 5 yields a 130-block segment covered in the single tick.
        this.func_213317_d(this.func_213322_ci().func_72441_c(direction.field_72450_a, direction.field_72448_b, direction.field_72449_c).func_186678_a(range));

        this.shooter = shooter;
        this.shooterID = shooter.func_110124_au();
    }

    protected void setDirection(Vector3d velocity) {
        // Derives yaw and pitch in degrees from a vector via atan2, and copies them into the
        // previous-rotation fields so old and new angles match.
        float horizontalLength = MathHelper.func_76133_a(func_213296_b(velocity));
        this.field_70177_z = (float) (MathHelper.func_181159_b(velocity.field_72450_a, velocity.field_72449_c) * 57.2957763671875D);
        this.field_70125_A = (float) (MathHelper.func_181159_b(velocity.field_72448_b, horizontalLength) * 57.2957763671875D);
        this.field_70126_B = this.field_70177_z;
        this.field_70127_C = this.field_70125_A;
    }

    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        this.setDirection(this.func_213322_ci());

        // Removal here only flags the entity, so the trace below still runs this tick.
        if(this.getShooter() == null) this.func_70106_y();

        // The search box covers the whole path, making every entity along the segment a candidate;
        // the shooter, spectators and non-collidable entities are filtered out.
        AxisAlignedBB searchBox = this.func_174813_aQ().func_216361_a(func_213322_ci());
        Vector3d from = this.func_213303_ch();
        Vector3d to = this.func_213303_ch().func_178787_e(new Vector3d(func_213322_ci().func_82615_a(), func_213322_ci().func_82617_b(),func_213322_ci().func_82616_c()));
        EntityRayTraceResult entityResult = rayTraceEntities(this.field_70170_p, this, from, to, searchBox,
                entity -> entity != this.getShooter() && !entity.func_175149_v() && entity.func_70067_L());

        BlockRayTraceResult blockResult = this.field_70170_p.func_217299_a(new RayTraceContext(from, to,
                RayTraceContext.BlockMode.COLLIDER, RayTraceContext.FluidMode.NONE, this));

        // Impacts are resolved only on the server; when both traces hit, the nearer one wins, and
        // an equal distance goes to the block.
        if (!this.field_70170_p.func_201670_d()) {
            if (blockResult.func_216346_c() != RayTraceResult.Type.MISS && entityResult != null) {
                this.onImpact(from.func_72438_d(blockResult.func_216347_e()) > from.func_72438_d(entityResult.func_216347_e()) ? entityResult : blockResult);
            } else if (entityResult != null) {
                this.onImpact(entityResult);
            } else if(blockResult.func_216346_c() != RayTraceResult.Type.MISS) {
                this.onImpact(blockResult);
            }
        }

        // Removal is unconditional, so the projectile lives one tick whether or not it hit.
        this.func_70106_y();
    }

    @Override
    public boolean func_189652_ae() {
        // No gravity, so the velocity set at spawn is exactly the segment traced.
        return true;
    }

    protected void onImpact(RayTraceResult result){}


    @Nullable
    public EntityRayTraceResult rayTraceEntities(World worldIn, Entity projectile, Vector3d startVec, Vector3d endVec, AxisAlignedBB boundingBox, Predicate<Entity> filter) {
        double closestDistance = Double.MAX_VALUE;
        Entity entity = null;
        Vector3d hitPos = null;

        for(Entity target : worldIn.func_175674_a(projectile, boundingBox, filter)) {
            // Each candidate's box is grown by 0.1 before clipping the segment; the closest
            // intersection by squared distance wins, and null is returned when none clips.
            Optional<Vector3d> optional = target.func_174813_aQ().func_186662_g(0.1f).func_216365_b(startVec, endVec);

            if (optional.isPresent()) {
                double distance = startVec.func_72436_e(optional.get());
                if (distance < closestDistance) {
                    entity = target;
                    hitPos = optional.get();
                    closestDistance = distance;
                }
            }
        }

        return entity == null ? null : new EntityRayTraceResult(entity, hitPos);
    }

    @Nullable
    public PlayerEntity getShooter() {
        // The cached shooter is refreshed from the UUID when missing or removed, only in a server
        // world where UUID lookup is available; a non-living match clears it.
        if((this.shooter == null || this.shooter.field_70128_L) && this.shooterID != null && this.field_70170_p instanceof ServerWorld){
            Entity entity = ((ServerWorld)this.field_70170_p).func_217461_a(this.shooterID);
            if(entity instanceof LivingEntity){
                this.shooter = (PlayerEntity) entity;
            }else{
                this.shooter = null;
            }
        }
        return this.shooter;
    }

    @Override
    protected void func_70037_a(CompoundNBT compound) {
        // Only the owner UUID is restored; getShooter finds the shooter object from it later.
        if(compound.func_74764_b("owner")){
            this.shooterID = compound.func_186857_a("owner");
        }
    }

    @Override
    protected void func_213281_b(CompoundNBT compound) {
        if (this.shooterID != null) {
            compound.func_186854_a("owner", this.shooterID);
        }
    }

    @Override
    protected void func_70088_a() {
    }

    @Override
    public IPacket<?> func_213297_N() {
        // Forge's spawning packet is needed for this custom entity type to appear on clients.
        return NetworkHooks.getEntitySpawningPacket(this);
    }
}
