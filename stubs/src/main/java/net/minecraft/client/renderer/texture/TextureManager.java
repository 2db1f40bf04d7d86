// Stand-in for Minecraft (host), not its code: binds textures; records each bind and reports textures missing from assets/.
package net.minecraft.client.renderer.texture;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;

public class TextureManager {
    public final List<ResourceLocation> boundThisFrame = new ArrayList<>();
    private final Set<ResourceLocation> missing = new HashSet<>();

    public void func_110577_a(ResourceLocation texture) {
        String path = "assets/" + texture.func_110624_b() + "/" + texture.func_110623_a();
        if (TextureManager.class.getClassLoader().getResource(path) == null && missing.add(texture))
            MinecraftServer.log("[client] missing texture %s", texture);
        boundThisFrame.add(texture);
        RenderSystem.bindTexture(texture);
    }
}
