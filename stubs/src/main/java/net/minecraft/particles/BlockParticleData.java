// Stand-in for Minecraft (host), not its code: a particle showing a block state.
package net.minecraft.particles;

import net.minecraft.block.BlockState;

public class BlockParticleData implements IParticleData {
    private final ParticleType<BlockParticleData> type;
    private final BlockState state;

    public BlockParticleData(ParticleType<BlockParticleData> type, BlockState state) {
        this.type = type;
        this.state = state;
    }

    @Override
    public ParticleType<?> func_197554_b() { return type; }

    @Override
    public String toString() { return type + "[" + state + "]"; }
}
