// Stand-in for Minecraft (host), not its code: wandering about; this host's mobs do not wander.
package net.minecraft.entity.ai.goal;

import net.minecraft.entity.CreatureEntity;

public class RandomWalkingGoal extends Goal {
    public RandomWalkingGoal(CreatureEntity creature, double speed, int chance) {}

    @Override
    public boolean func_75250_a() { return false; }
}
