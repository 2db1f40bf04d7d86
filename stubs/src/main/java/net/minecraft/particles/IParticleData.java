// Stand-in for Minecraft (host), not its code: a particle to show, with its data.
package net.minecraft.particles;

public interface IParticleData {
    ParticleType<?> func_197554_b();
}
