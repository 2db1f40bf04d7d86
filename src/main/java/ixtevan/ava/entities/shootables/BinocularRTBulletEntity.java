/*
 * Spotting round that reuses the parent's single-tick hitscan flight with a fixed range of 5.
 * Instead of dealing damage, it marks an opposing player it strikes. Block hits and misses only
 * remove the entity.
 */
package ixtevan.ava.entities.shootables;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

import ixtevan.ava.entities.AVAEntities;
import ixtevan.ava.misc.cap.PlayerAction;

public class BinocularRTBulletEntity extends ShootableEntity{
    public BinocularRTBulletEntity(EntityType<?> type, World worldIn) {
        super(type, worldIn);
    }

    public BinocularRTBulletEntity(World worldIn, PlayerEntity shooter) {
        super(AVAEntities.BULLET, worldIn, shooter, 5);
    }

    @Override
    protected void onImpact(RayTraceResult result) {
        if(result.func_216346_c() == RayTraceResult.Type.ENTITY){
            Entity target = ((EntityRayTraceResult)result).func_216348_a();
            // Only server players who are not in creative mode, not spectating and not on the
            // shooter's team are marked, and a shooter that cannot be resolved blocks the mark.
            if(target instanceof ServerPlayerEntity && !((PlayerEntity) target).func_184812_l_() && !target.func_175149_v() && this.getShooter() != null && !this.getShooter().func_184191_r(target)){
                //marks the spotted enemy player for a while
                PlayerAction.getCap((PlayerEntity) target).setUAVDuration((PlayerEntity) target, 140);
            }
        }
        this.func_70106_y();
    }
}
