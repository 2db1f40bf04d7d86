// Stand-in for Minecraft (host), not its code: how an explosion treats the blocks in its way.
package net.minecraft.world;

import java.util.Optional;

import net.minecraft.block.BlockState;
import net.minecraft.fluid.FluidState;
import net.minecraft.util.math.BlockPos;

public class ExplosionContext {
    public Optional<Float> func_230312_a_(Explosion explosion, IBlockReader reader, BlockPos pos, BlockState state, FluidState fluid) {
        if (state.isAir(reader, pos) && fluid.func_206888_e()) return Optional.empty();
        return Optional.of(Math.max(state.func_177230_c().func_149638_a(), fluid.func_206888_e() ? 0.0F : 100.0F));
    }

    public boolean func_230311_a_(Explosion explosion, IBlockReader reader, BlockPos pos, BlockState state, float power) { return true; }
}
