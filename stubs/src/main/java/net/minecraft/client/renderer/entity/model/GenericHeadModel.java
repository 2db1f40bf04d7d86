// Stand-in for Minecraft (host), not its code: a model of one box that turns by a yaw and a pitch.
package net.minecraft.client.renderer.entity.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.model.Model;
import net.minecraft.client.renderer.model.ModelRenderer;

public class GenericHeadModel extends Model {
    protected final ModelRenderer field_217105_a;

    /**
     * Texture offset and size are ignored, unlike Minecraft's, which uses them to map the box's
     * texture.
     */
    public GenericHeadModel(int textureOffsetX, int textureOffsetY, int textureWidth, int textureHeight) {
        super(RenderType::func_228644_e_);
        field_217105_a = new ModelRenderer(this).func_228300_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F);
    }

    public void func_225603_a_(float animation, float yaw, float pitch) {
        field_217105_a.field_78796_g = yaw * ((float) Math.PI / 180F);
        field_217105_a.field_78795_f = pitch * ((float) Math.PI / 180F);
    }

    @Override
    public void func_225598_a_(MatrixStack stack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        field_217105_a.func_228309_a_(stack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
