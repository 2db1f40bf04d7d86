// Stand-in for Minecraft (host), not its code: a model part: boxes turned about a pivot, drawn into a vertex builder.
package net.minecraft.client.renderer.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3f;

public class ModelRenderer {
    private final List<float[]> boxes = new ArrayList<>();
    public float field_78800_c;
    public float field_78797_d;
    public float field_78798_e;
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;
    public boolean field_78806_j = true;

    /**
     * The model is ignored and the part takes no children, unlike Minecraft's, which takes its
     * texture size from the model.
     */
    public ModelRenderer(Model model) {}

    public ModelRenderer func_228300_a_(float x, float y, float z, float width, float height, float depth) {
        boxes.add(new float[]{x, y, z, x + width, y + height, z + depth});
        return this;
    }

    public void func_78793_a(float x, float y, float z) {
        field_78800_c = x;
        field_78797_d = y;
        field_78798_e = z;
    }

    public void func_228309_a_(MatrixStack stack, IVertexBuilder buffer, int light, int overlay, float red, float green, float blue, float alpha) {
        if (!field_78806_j) return;
        stack.func_227860_a_();
        stack.func_227861_a_(field_78800_c / 16.0F, field_78797_d / 16.0F, field_78798_e / 16.0F);
        if (field_78808_h != 0.0F) stack.func_227863_a_(Vector3f.field_229183_f_.func_229193_c_(field_78808_h));
        if (field_78796_g != 0.0F) stack.func_227863_a_(Vector3f.field_229181_d_.func_229193_c_(field_78796_g));
        if (field_78795_f != 0.0F) stack.func_227863_a_(Vector3f.field_229179_b_.func_229193_c_(field_78795_f));
        Matrix4f matrix = stack.func_227866_c_().func_227870_a_();
        int[][] faces = {{0, 1, 2, 3}, {4, 5, 6, 7}, {0, 1, 5, 4}, {3, 2, 6, 7}, {0, 3, 7, 4}, {1, 2, 6, 5}};
        for (float[] b : boxes) {
            float[][] corners = new float[8][];
            for (int i = 0; i < 8; i++) corners[i] = new float[]{b[(i & 1) == 0 ? 0 : 3], b[(i & 2) == 0 ? 1 : 4], b[i < 4 ? 2 : 5]};
            for (int[] face : faces)
                for (int index : face) {
                    float[] c = corners[index];
                    // Every vertex gets texture coordinates 0,0 and no normal, overlay or light,
                    // unlike Minecraft's, which emits all of them per face.
                    buffer.func_227888_a_(matrix, c[0] / 16.0F, c[1] / 16.0F, c[2] / 16.0F).func_225586_a_((int) (red * 255), (int) (green * 255), (int) (blue * 255), (int) (alpha * 255)).func_225583_a_(0.0F, 0.0F).func_181675_d();
                }
        }
        stack.func_227865_b_();
    }
}
