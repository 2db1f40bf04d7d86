// Stand-in for Minecraft (host), not its code: something a mob does while it applies.
package net.minecraft.entity.ai.goal;

public abstract class Goal {
    public abstract boolean func_75250_a();

    public void func_75246_d() {}
}
