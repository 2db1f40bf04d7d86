// Stand-in for Minecraft (host), not its code: walking toward the target; the melee goal does the walking in this host.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;

public class MoveTowardsTargetGoal extends Goal {
    public MoveTowardsTargetGoal(CreatureEntity creature, double speed, float maxDistance) {}

    @Override
    public boolean func_75250_a() { return false; }
}
