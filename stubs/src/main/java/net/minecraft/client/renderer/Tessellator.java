// Stand-in for Minecraft (host), not its code: draws what the buffer collected (recorded, not shown).
package net.minecraft.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;

public class Tessellator {
    private static final Tessellator INSTANCE = new Tessellator();
    private final BufferBuilder buffer = new BufferBuilder();

    public static Tessellator func_178181_a() { return INSTANCE; }

    public BufferBuilder func_178180_c() { return buffer; }

    public void func_78381_a() { RenderSystem.record("quads", buffer.finish(), null); }
}
