// Stand-in for Minecraft (host), not its code: what a player may do (creative mode).
package net.minecraft.entity.player;

public class PlayerAbilities {
    public boolean field_75102_a;
    public boolean field_75098_d;
}
