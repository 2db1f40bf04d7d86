/*
 * Wraps a baked model so that, when an item is rendered, its quads are turned 45 degrees about the
 * Z axis. TestModel passes quads and flags straight through to origin. Its override list returns a
 * ModifiedTestModel around whatever model it is given, and that wrapper rebuilds its quad list
 * through shift, rotate and shift-back transformers on every request. The wrapper's
 * handlePerspective pushes its own transform only if it is not identity, then lets origin apply
 * its display transform to the same stack.
 */
package ixtevan.ava.misc.renderers.models.test;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.model.ItemOverrideList;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.TransformationMatrix;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.client.model.QuadTransformer;
import net.minecraftforge.client.model.data.EmptyModelData;
import net.minecraftforge.common.model.TransformationHelper;

public class TestModel implements IBakedModel {
    protected IBakedModel origin;

    public TestModel(IBakedModel origin) {
        this.origin = origin;
    }

    @Override
    public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand) {
        return origin.func_200117_a(state, side, rand);
    }

    /**
     * The stack, world and entity are ignored: whatever model is passed in comes back wrapped in a
     * new ModifiedTestModel, so every stack gets the same rotated look.
     */
    public static class Overrides extends ItemOverrideList {
        @Nullable
        @Override
        public IBakedModel func_239290_a_(IBakedModel origin, ItemStack stack, @Nullable ClientWorld world, @Nullable LivingEntity livingEntity) {
            return new ModifiedTestModel(origin);
        }
    }

    @Override
    public boolean func_177555_b() {
        return origin.func_177555_b();
    }

    @Override
    public boolean func_177556_c() {
        return origin.func_177556_c();
    }

    @Override
    public boolean func_230044_c_() {
        return origin.func_230044_c_();
    }

    @Override
    public boolean func_188618_c() {
        return origin.func_188618_c();
    }

    @Override
    public TextureAtlasSprite func_177554_e() {
        // The particle texture comes through Forge's getParticleTexture with EmptyModelData, not
        // through origin's func_177554_e as in ModifiedTestModel.
        return origin.getParticleTexture(EmptyModelData.INSTANCE);
    }

    @Override
    public ItemOverrideList func_188617_f() {
        // A new Overrides is built on each call; it holds no state, so every instance behaves the
        // same.
        return new Overrides();
    }

    /**
     * Holds only the wrapped model and recomputes the rotated quads on every call to
     * func_200117_a.
     */
    static class ModifiedTestModel implements IBakedModel {
        protected IBakedModel origin;

        public ModifiedTestModel(IBakedModel origin) {
            this.origin = origin;
        }

        @Override
        public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand) {
            List<BakedQuad> quads = new ArrayList<>(origin.func_200117_a(state, side, rand));
            // With nothing to rotate, no transformers are built.
            if (quads.isEmpty()) return quads;
            // Rotation acts about the coordinate origin, so the point moved there by the first
            // translation is the one that stays fixed. func_229192_b_ is called on offsets before
            // each translation transformer is built, and those calls set the two shifts.
            Vector3f offsets = new Vector3f(8, 15, 8);
            offsets.func_229192_b_(-0.0625F, -0.0625F, 0.0F);
            QuadTransformer toPivot = new QuadTransformer(new TransformationMatrix(offsets, null, null, null));
            // With true, quatFromXYZ reads the angles as degrees, so this is a 45 degree turn
            // about Z.
            QuadTransformer rotate = new QuadTransformer(new TransformationMatrix(null, TransformationHelper.quatFromXYZ(new Vector3f(0.0F,
                    0.0F, 45.0F), true), null, null));
            offsets.func_229192_b_(-1.0F, -1.0F, 0.0F);
            QuadTransformer fromPivot = new QuadTransformer(new TransformationMatrix(offsets, null, null, null));
            // processMany runs innermost first: toPivot, then rotate, then fromPivot. Any other
            // order would rotate about a different point.
            return fromPivot.processMany(rotate.processMany(toPivot.processMany(quads)));
        }

        /**
         * Rewrites positions in the array returned by func_178209_a. It assumes 8 ints per vertex,
         * with the first three holding the position as float bits. Subtracting 0.5 makes the turn
         * happen about the block centre, and amount goes to Math.cos and Math.sin, so it is in
         * radians. X turns y and z, Y turns x and z, and any other axis is treated as Z.
         */
        protected void rotateQuad(BakedQuad quad, Direction.Axis axis, float amount, Vector3f pivot) {
            int[] vertex = quad.func_178209_a();
            for (int index = 0; index < vertex.length; index += 8) {
                float x = Float.intBitsToFloat(vertex[index]) - 0.5F;
                float y = Float.intBitsToFloat(vertex[index + 1]) - 0.5F;
                float z = Float.intBitsToFloat(vertex[index + 2]) - 0.5F;
                // The offset is rebuilt for every vertex and added after the rotation, so each
                // result is also shifted by it.
                Vector3f offsets = new Vector3f(8, 15, 8);
                offsets.func_229192_b_(-0.0625F, -0.0625F, 0.0F);
                offsets.func_195898_a(0.0625F);
                if (axis == Direction.Axis.X) {
                    // For example, with X and amount π/2, a centred point at y 0.5, z 0 maps to y
                    // 0, z 0.5 before 0.5 and the offsets are added back.
                    vertex[index + 1] = Float.floatToRawIntBits((float) (y * Math.cos(amount) - z * Math.sin(amount)) + 0.5F + offsets.func_195900_b());
                    vertex[index + 2] = Float.floatToRawIntBits((float) (z * Math.cos(amount) + y * Math.sin(amount)) + 0.5F + offsets.func_195902_c());
                } else if (axis == Direction.Axis.Y) {
                    vertex[index] = Float.floatToRawIntBits((float) (x * Math.cos(amount) + z * Math.sin(amount)) + 0.5F + offsets.func_195899_a());
                    vertex[index + 2] = Float.floatToRawIntBits((float) (z * Math.cos(amount) - x * Math.sin(amount)) + 0.5F + offsets.func_195902_c());
                } else {
                    vertex[index] = Float.floatToRawIntBits((float) (x * Math.cos(amount) - y * Math.sin(amount)) + 0.5F + offsets.func_195899_a());
                    vertex[index + 1] = Float.floatToRawIntBits((float) (y * Math.cos(amount) + x * Math.sin(amount)) + 0.5F + offsets.func_195900_b());
                }
            }
        }

        @Override
        public IBakedModel handlePerspective(ItemCameraTransforms.TransformType cameraTransformType, MatrixStack mat) {
            Vector3f rotation = new Vector3f(0, 0, 0);
            Vector3f translation = new Vector3f(0, 0, 0);
            Vector3f scale = new Vector3f(1, 1, 1);
            TransformationMatrix transformationMatrix = this.getTransformationMatrix(rotation, translation, scale);
            // The matrix is pushed only when it is not identity.
            if (!transformationMatrix.isIdentity())
                transformationMatrix.push(mat);
            // The wrapped model's own display transform for this view goes on the stack too.
            origin.handlePerspective(cameraTransformType, mat);
            // The model returned by origin.handlePerspective is not used; the result comes from
            // this wrapper's getBakedModel.
            return getBakedModel();
        }

        /**
         * Translation goes through func_195898_a(0.0625F) and then func_195901_a(-5, 5), and scale
         * through func_195901_a(-4, 4); a null translation or scale skips its step. These methods
         * are called on the caller's vectors themselves, and rotation is read as degrees.
         */
        protected TransformationMatrix getTransformationMatrix(@Nullable Vector3f rotation, @Nullable Vector3f translation, @Nullable Vector3f scale) {
            if (translation != null) {
                translation.func_195898_a(0.0625F);
                translation.func_195901_a(-5.0F, 5.0F);
            }
            if (scale != null)
                scale.func_195901_a(-4.0F, 4.0F);
            return new TransformationMatrix(translation, TransformationHelper.quatFromXYZ(rotation, true), scale, null);
        }

        @Override
        public boolean func_177555_b() {
            return origin.func_177555_b();
        }

        @Override
        public boolean func_177556_c() {
            return origin.func_177556_c();
        }

        @Override
        public boolean func_230044_c_() {
            return origin.func_230044_c_();
        }

        @Override
        public boolean func_188618_c() {
            return origin.func_188618_c();
        }

        @Override
        public TextureAtlasSprite func_177554_e() {
            // Unlike TestModel, the particle texture is read straight from origin's func_177554_e.
            return origin.func_177554_e();
        }

        @Override
        public ItemOverrideList func_188617_f() {
            return null;
        }
    }
}
