// Stand-in for Minecraft (host), not its code: walks to the attack target and strikes it within reach.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.math.vector.Vector3d;

public class MeleeAttackGoal extends Goal {
    private final CreatureEntity attacker;
    private final double speed;
    private int cooldown;

    /**
     * useLongMemory is ignored here, unlike the game, which reads it.
     */
    public MeleeAttackGoal(CreatureEntity attacker, double speed, boolean useLongMemory) {
        this.attacker = attacker;
        this.speed = speed;
    }

    @Override
    public boolean func_75250_a() {
        LivingEntity target = attacker.func_70638_az();
        return target != null && target.func_70089_S();
    }

    @Override
    public void func_75246_d() {
        LivingEntity target = attacker.func_70638_az();
        attacker.faceTowards(target);
        if (cooldown > 0) --cooldown;
        double reach = attacker.func_213311_cf() * 2.0F * attacker.func_213311_cf() * 2.0F + target.func_213311_cf();
        double distance = attacker.func_70068_e(target);
        if (distance <= reach) {
            if (cooldown <= 0) {
                cooldown = 20;
                attacker.func_70652_k(target);
            }
        } else {
            // Steps straight at the target by setting horizontal motion, where the game follows a
            // path found by the mob's navigator.
            Vector3d step = new Vector3d(target.func_226277_ct_() - attacker.func_226277_ct_(), 0.0D, target.func_226281_cx_() - attacker.func_226281_cx_())
                    .func_72432_b().func_186678_a(speed * attacker.func_110148_a(Attributes.field_233821_d_).func_111126_e());
            attacker.func_213293_j(step.field_72450_a, attacker.func_213322_ci().field_72448_b, step.field_72449_c);
        }
    }
}
