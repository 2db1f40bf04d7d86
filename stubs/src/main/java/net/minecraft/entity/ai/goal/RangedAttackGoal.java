// Stand-in for Minecraft (host), not its code: attacks the target from afar at a fixed interval while it is seen and in range.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.IRangedAttackMob;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.util.math.MathHelper;

public class RangedAttackGoal extends Goal {
    private final IRangedAttackMob rangedAttacker;
    private final MobEntity mob;
    private final int interval;
    private final float maxDistance;
    private int counter;

    /**
     * speed is ignored, so the mob never moves here. The game walks it toward a target that is out
     * of range or out of sight.
     */
    public RangedAttackGoal(IRangedAttackMob attacker, double speed, int interval, float maxDistance) {
        this.rangedAttacker = attacker;
        this.mob = (MobEntity) attacker;
        this.interval = interval;
        this.maxDistance = maxDistance;
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity target = mob.func_70638_az();
        if (target != null && target.func_70089_S()) return true;
        counter = 0;
        return false;
    }

    @Override
    public void func_75246_d() {
        LivingEntity target = mob.func_70638_az();
        mob.faceTowards(target);
        double distance = mob.func_70068_e(target);
        if (++counter >= interval && distance <= maxDistance * maxDistance && mob.func_70685_l(target)) {
            counter = 0;
            rangedAttacker.func_82196_d(target, MathHelper.func_76131_a((float) Math.sqrt(distance) / maxDistance, 0.1F, 1.0F));
        }
    }
}
