// Stand-in for Minecraft (host), not its code: collects the vertices of one draw.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder implements IVertexBuilder {
    private final List<float[]> vertices = new ArrayList<>();
    private float[] current = new float[5];
    private boolean building;

    /**
     * Mode and format are ignored and colour is dropped, unlike Minecraft's, which uses the format
     * to lay out every element of each vertex in a byte buffer.
     */
    public void func_181668_a(int mode, VertexFormat format) {
        if (building) throw new IllegalStateException("Already building!");
        building = true;
        vertices.clear();
    }

    @Override
    public IVertexBuilder func_225582_a_(double x, double y, double z) {
        current = new float[]{(float) x, (float) y, (float) z, 0.0F, 0.0F};
        return this;
    }

    @Override
    public IVertexBuilder func_225586_a_(int r, int g, int b, int a) { return this; }

    @Override
    public IVertexBuilder func_225583_a_(float u, float v) {
        current[3] = u;
        current[4] = v;
        return this;
    }

    @Override
    public void func_181675_d() { vertices.add(current); }

    List<float[]> finish() {
        if (!building) throw new IllegalStateException("Not building!");
        building = false;
        return new ArrayList<>(vertices);
    }
}
