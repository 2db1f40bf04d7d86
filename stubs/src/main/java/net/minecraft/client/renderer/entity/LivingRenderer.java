// Stand-in for Minecraft (host), not its code: draws a living entity with its posed model and texture.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.LivingEntity;

public abstract class LivingRenderer<T extends LivingEntity, M extends EntityModel<T>> extends EntityRenderer<T> {
    protected M field_77045_g;

    protected LivingRenderer(EntityRendererManager manager, M model, float shadowSize) {
        super(manager);
        this.field_77045_g = model;
        this.field_76989_e = shadowSize;
    }

    @Override
    public void func_225623_a_(T entity, float yaw, float partialTicks, MatrixStack stack, IRenderTypeBuffer buffer, int packedLight) {
        // Skips Minecraft's body turn, upside-down flip, scaling and layers, and passes zero limb
        // swing and the raw yaw as head yaw.
        stack.func_227860_a_();
        field_77045_g.func_212843_a_(entity, 0.0F, 0.0F, partialTicks);
        field_77045_g.func_225597_a_(entity, 0.0F, 0.0F, entity.field_70173_aa + partialTicks, yaw, entity.field_70125_A);
        field_77045_g.func_225598_a_(stack, buffer.getBuffer(field_77045_g.func_228282_a_(func_110775_a(entity))), packedLight, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
        stack.func_227865_b_();
    }
}
