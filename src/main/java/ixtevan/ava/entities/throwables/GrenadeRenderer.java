/*
 * Draws a GrenadeEntity on the client with an M67Model. Each frame it blends the entity's rotation
 * by partialTicks, poses the one shared model with those angles, and then renders it with the
 * fixed texture.
 */
package ixtevan.ava.entities.throwables;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import ixtevan.ava.entities.throwables.renderers.M67Model;

@OnlyIn(Dist.CLIENT)
public class GrenadeRenderer extends EntityRenderer<GrenadeEntity>
{

	private static final ResourceLocation TEXTURE = new ResourceLocation("ava", "textures/entities/m67.png");
	/**
	 * A single model instance serves every grenade this renderer draws, so each call overwrites
	 * its pose.
	 */
	private final M67Model m67Model = new M67Model();
	public GrenadeRenderer(EntityRendererManager renderManagerIn) 
	{
		super(renderManagerIn);
	}

	@Override
	public void func_225623_a_(GrenadeEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn,
			IRenderTypeBuffer bufferIn, int packedLightIn) 
	{
        // Both angles blend two stored entity values by partialTicks. The two helpers take
        // partialTicks in different positions, so keep each argument order as written.
        float yaw = MathHelper.func_226167_j_(entityIn.field_70126_B, entityIn.field_70177_z, partialTicks);
        float pitch = MathHelper.func_219799_g(partialTicks, entityIn.field_70127_C, entityIn.field_70125_A);
        this.m67Model.func_225603_a_(0.0F, yaw, pitch);    			
        // The render type comes from the model for the texture returned below, so changing that
        // method changes what is bound here.
        this.m67Model.func_225598_a_(matrixStackIn, bufferIn.getBuffer(this.m67Model.func_228282_a_(this.func_110775_a(entityIn))), packedLightIn, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);

	}

	@Override
	public ResourceLocation func_110775_a(GrenadeEntity entity) {
		return TEXTURE;
	}

	
}
