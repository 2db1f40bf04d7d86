// Stand-in for Minecraft (host), not its code: gives a vertex builder per render type; the host's records each model draw with its texture.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.systems.RenderSystem;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.List;

public interface IRenderTypeBuffer {
    IVertexBuilder getBuffer(RenderType type);

    /** Each getBuffer opens one recorded draw of the given kind with the type's texture. */
    static IRenderTypeBuffer recording(String kind) {
        return type -> {
            RenderSystem.bindTexture(type.texture());
            List<float[]> vertices = RenderSystem.recordOpen(kind);
            return new IVertexBuilder() {
                private float[] current;

                @Override
                public IVertexBuilder func_225582_a_(double x, double y, double z) {
                    current = new float[]{(float) x, (float) y, (float) z};
                    return this;
                }

                @Override
                public IVertexBuilder func_225586_a_(int r, int g, int b, int a) { return this; }

                @Override
                public IVertexBuilder func_225583_a_(float u, float v) { return this; }

                @Override
                public void func_181675_d() { vertices.add(current); }
            };
        };
    }
}
