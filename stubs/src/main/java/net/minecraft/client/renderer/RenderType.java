// Stand-in for Minecraft (host), not its code: how a model is drawn, with its texture.
package net.minecraft.client.renderer;

import net.minecraft.util.ResourceLocation;

public class RenderType {
    private final ResourceLocation texture;

    private RenderType(ResourceLocation texture) { this.texture = texture; }

    public static RenderType func_228644_e_(ResourceLocation texture) { return new RenderType(texture); }

    public ResourceLocation texture() { return texture; }
}
