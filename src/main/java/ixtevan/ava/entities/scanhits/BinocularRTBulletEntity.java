/*
 * A one-tick hit-scan shot that marks targets instead of damaging them. When its trace hits a
 * player who is not in creative or spectator mode and is not on the shooter's team, it sets that
 * player's UAV duration to 140 through the player action capability. It then removes itself.
 */
package ixtevan.ava.entities.scanhits;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

import ixtevan.ava.entities.AVAEntities;
import ixtevan.ava.misc.cap.PlayerAction;

public class BinocularRTBulletEntity extends HitScanEntity {
    public BinocularRTBulletEntity(EntityType<?> type, World worldIn) {
        super(type, worldIn);
    }

    /**
     * Range 130 becomes a velocity length of 130, so the trace covers 130 blocks in its single tick.
     */
    public BinocularRTBulletEntity(World worldIn, PlayerEntity shooter) {
        super(AVAEntities.BULLET, worldIn, shooter, 130);
    }

    @Override
    protected void onImpact(RayTraceResult result) {
        if (result.func_216346_c() == RayTraceResult.Type.ENTITY) {
            Entity target = ((EntityRayTraceResult)result).func_216348_a();
            // The shooter is checked for null here because the team test below calls a method on
            // it.
            if (target instanceof ServerPlayerEntity && !((PlayerEntity)target).func_184812_l_() && !target.func_175149_v() && this.getShooter() != null) {
                if (!this.getShooter().func_184191_r(target)) {
                    PlayerAction.getCap((PlayerEntity)target).setUAVDuration((PlayerEntity)target, 140);
                }
            }
        }
        // Removal happens whether or not a player was marked.
        func_70106_y();
    }
}
