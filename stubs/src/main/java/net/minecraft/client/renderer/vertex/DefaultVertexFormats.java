// Stand-in for Minecraft (host), not its code: the vertex formats the mod draws with.
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
    public static final VertexFormat field_181707_g = new VertexFormat("position_tex");
}
