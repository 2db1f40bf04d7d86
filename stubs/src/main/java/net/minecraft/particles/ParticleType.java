// Stand-in for Minecraft (host), not its code: a kind of particle.
package net.minecraft.particles;

public class ParticleType<T extends IParticleData> {
    private final String name;

    public ParticleType(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
