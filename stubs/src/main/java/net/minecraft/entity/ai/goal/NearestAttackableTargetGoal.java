// Stand-in for Minecraft (host), not its code: targets the nearest matching entity within follow range.
package net.minecraft.entity.ai.goal;

import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.ai.attributes.Attributes;

public class NearestAttackableTargetGoal<T extends LivingEntity> extends Goal {
    private final MobEntity mob;
    private final Class<T> targetClass;
    private final int chance;
    private final boolean checkSight;
    private final Predicate<LivingEntity> predicate;

    /**
     * nearbyOnly is ignored here, unlike the game, which reads it.
     */
    public NearestAttackableTargetGoal(MobEntity mob, Class<T> targetClass, int chance, boolean checkSight, boolean nearbyOnly,
                                       @Nullable Predicate<LivingEntity> predicate) {
        this.mob = mob;
        this.targetClass = targetClass;
        this.chance = chance;
        this.checkSight = checkSight;
        this.predicate = predicate == null ? e -> true : predicate;
    }

    @Override
    public boolean func_75250_a() { return chance <= 0 || mob.field_70146_Z.nextInt(chance) == 0; }

    @Override
    public void func_75246_d() {
        double range = mob.func_110148_a(Attributes.field_233819_b_).func_111126_e();
        LivingEntity nearest = null;
        double best = range * range;
        for (T candidate : mob.field_70170_p.func_175647_a(targetClass, mob.func_174813_aQ().func_72314_b(range, 4.0D, range), e -> true)) {
            // Unlike the game, players in creative or spectator mode are not skipped unless the
            // given predicate does it.
            if (candidate == mob || !candidate.func_70089_S() || !predicate.test(candidate)) continue;
            if (checkSight && !mob.func_70685_l(candidate)) continue;
            double d = mob.func_70068_e(candidate);
            if (d <= best) { best = d; nearest = candidate; }
        }
        // A search that finds nothing clears the target here. The game's goal starts only when it
        // finds one and leaves an existing target alone.
        mob.func_70624_b(nearest);
    }
}
