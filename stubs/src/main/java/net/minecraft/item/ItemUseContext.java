// Stand-in for Minecraft (host), not its code: a player using an item on a block face.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

public class ItemUseContext {
    protected final World world;
    protected final PlayerEntity player;
    protected final Hand hand;
    protected final BlockRayTraceResult hit;
    protected final ItemStack stack;

    public ItemUseContext(PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        this.world = player.field_70170_p;
        this.player = player;
        this.hand = hand;
        this.hit = hit;
        this.stack = player.func_184586_b(hand);
    }

    public World func_195991_k() { return world; }

    public PlayerEntity func_195999_j() { return player; }

    public ItemStack func_195996_i() { return stack; }

    public BlockPos func_195995_a() { return hit.func_216350_a(); }

    public Direction func_195992_f() { return Direction.func_176733_a(player.field_70177_z); }
}
