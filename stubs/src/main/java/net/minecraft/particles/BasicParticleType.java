// Stand-in for Minecraft (host), not its code: a particle kind that carries no data.
package net.minecraft.particles;

public class BasicParticleType extends ParticleType<BasicParticleType> implements IParticleData {
    public BasicParticleType(String name) { super(name); }

    @Override
    public ParticleType<?> func_197554_b() { return this; }
}
