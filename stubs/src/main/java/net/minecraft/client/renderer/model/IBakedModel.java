// Stand-in for Minecraft (host), not its code: a baked model: its quads, flags, particle sprite and per-stack overrides.
package net.minecraft.client.renderer.model;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.util.Direction;
import net.minecraftforge.client.model.data.IModelData;

public interface IBakedModel {
    List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand);

    boolean func_177555_b();

    boolean func_177556_c();

    boolean func_230044_c_();

    boolean func_188618_c();

    TextureAtlasSprite func_177554_e();

    ItemOverrideList func_188617_f();

    default IBakedModel getBakedModel() { return this; }

    /**
     * Applies no transform here, unlike Forge's default, which pushes the model's camera transform
     * for the view onto the stack.
     */
    default IBakedModel handlePerspective(ItemCameraTransforms.TransformType type, MatrixStack stack) { return this; }

    default TextureAtlasSprite getParticleTexture(IModelData data) { return func_177554_e(); }
}
