// Stand-in for Minecraft (host), not its code: the host particles the mod spawns.
package net.minecraft.particles;

public class ParticleTypes {
    public static final ParticleType<BlockParticleData> field_197611_d = new ParticleType<>("minecraft:block");
    public static final BasicParticleType field_197612_e = new BasicParticleType("minecraft:bubble");
    public static final BasicParticleType field_197614_g = new BasicParticleType("minecraft:crit");
    public static final BasicParticleType field_197624_q = new BasicParticleType("minecraft:firework");
    public static final BasicParticleType field_197631_x = new BasicParticleType("minecraft:flame");
    public static final BasicParticleType field_197632_y = new BasicParticleType("minecraft:heart");
    public static final BasicParticleType field_197594_E = new BasicParticleType("minecraft:explosion");
    public static final BasicParticleType field_197601_L = new BasicParticleType("minecraft:smoke");
}
