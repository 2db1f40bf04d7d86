/*
 * Draws guard entities with the guard biped model at 90% of normal size, and takes each entity's
 * texture from its colour instead of a fixed path.
 */
package ixtevan.ava.entities.livings.renderers;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.BipedRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.util.ResourceLocation;

import ixtevan.ava.entities.livings.AVAHostileEntity;

public class GuardRenderer<E extends AVAHostileEntity> extends BipedRenderer<E, GuardModel<E>> {
    private static final ResourceLocation TEXTURE = new ResourceLocation("ava", "textures/entities/guard_blue.png");

    public GuardRenderer(EntityRendererManager renderManagerIn) {
        super(renderManagerIn, new GuardModel<>(0.7f), 0.5f);
    }

    @Override
    public void func_225623_a_(E entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
        // The push before scaling and the pop after drawing keep the 0.9 scale local to this
        // entity; without the pop, everything drawn later with the same matrix stack would also
        // shrink.
        matrixStackIn.func_227860_a_();
        matrixStackIn.func_227862_a_(0.9F, 0.9F, 0.9F);
        super.func_225623_a_(entityIn, entityYaw, partialTicks, matrixStackIn, bufferIn, packedLightIn);
        matrixStackIn.func_227865_b_();
    }

    @Override
    public ResourceLocation func_110775_a(E entity) {
        return entity.getColour().texture;
    }

}
