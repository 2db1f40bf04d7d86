// Stand-in for Minecraft (host), not its code: a model drawn with a render type chosen from its texture.
package net.minecraft.client.renderer.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.function.Function;

import net.minecraft.client.renderer.RenderType;
import net.minecraft.util.ResourceLocation;

public abstract class Model {
    protected final Function<ResourceLocation, RenderType> field_228281_q_;

    public Model(Function<ResourceLocation, RenderType> renderType) { this.field_228281_q_ = renderType; }

    public final RenderType func_228282_a_(ResourceLocation texture) { return field_228281_q_.apply(texture); }

    public abstract void func_225598_a_(MatrixStack stack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha);
}
