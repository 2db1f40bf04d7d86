// Stand-in for Minecraft (host), not its code: takes vertices one attribute at a time.
package com.mojang.blaze3d.vertex;

import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector4f;

public interface IVertexBuilder {
    IVertexBuilder func_225582_a_(double x, double y, double z);

    IVertexBuilder func_225586_a_(int r, int g, int b, int a);

    IVertexBuilder func_225583_a_(float u, float v);

    void func_181675_d();

    default IVertexBuilder func_227888_a_(Matrix4f matrix, float x, float y, float z) {
        Vector4f point = new Vector4f(x, y, z, 1.0F);
        point.func_229372_a_(matrix);
        return func_225582_a_(point.func_195910_a(), point.func_195913_b(), point.func_195914_c());
    }
}
