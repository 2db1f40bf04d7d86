// Stand-in for Forge (host), not its code: moves baked quads by a transformation.
package net.minecraftforge.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.TransformationMatrix;
import net.minecraft.util.math.vector.Vector4f;

public class QuadTransformer {
    private final Matrix4f matrix;

    public QuadTransformer(TransformationMatrix transform) { this.matrix = transform.func_227988_c_(); }

    public BakedQuad processOne(BakedQuad quad) {
        int[] data = quad.func_178209_a().clone();
        // Only positions move, at a fixed stride of eight ints per vertex; Forge's transformer
        // also rotates normals.
        for (int i = 0; i + 2 < data.length; i += 8) {
            Vector4f pos = new Vector4f(Float.intBitsToFloat(data[i]), Float.intBitsToFloat(data[i + 1]), Float.intBitsToFloat(data[i + 2]), 1.0F);
            pos.func_229372_a_(matrix);
            data[i] = Float.floatToRawIntBits(pos.func_195910_a());
            data[i + 1] = Float.floatToRawIntBits(pos.func_195913_b());
            data[i + 2] = Float.floatToRawIntBits(pos.func_195914_c());
        }
        return new BakedQuad(data, quad.func_178211_c(), quad.func_178210_d(), quad.func_187508_a(), quad.func_239287_f_());
    }

    public List<BakedQuad> processMany(List<BakedQuad> quads) {
        List<BakedQuad> result = new ArrayList<>();
        for (BakedQuad quad : quads) result.add(processOne(quad));
        return result;
    }
}
