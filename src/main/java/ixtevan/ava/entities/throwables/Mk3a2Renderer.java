/*
 * Renders a GrenadeEntity on the client with a Mk3a2Model and its own texture. It follows the same
 * steps as the M67 renderer: blend the rotation by partialTicks, pose the model, then draw it.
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

@OnlyIn(Dist.CLIENT)
public class Mk3a2Renderer extends EntityRenderer<GrenadeEntity>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("ava", "textures/entities/mk3a2.png");
	/**
	 * This one instance is reposed before every draw, so setting the angles must stay ahead of the
	 * render call.
	 */
	private final Mk3a2Model mk3a2Model = new Mk3a2Model();
	
	public Mk3a2Renderer(EntityRendererManager renderManagerIn) 
	{
		super(renderManagerIn);
	}

	@Override
	public void func_225623_a_(GrenadeEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) 
	{

        float yaw = MathHelper.func_226167_j_(entityIn.field_70126_B, entityIn.field_70177_z, partialTicks);
        // partialTicks is the first argument here, but the last in the yaw call above.
        float pitch = MathHelper.func_219799_g(partialTicks, entityIn.field_70127_C, entityIn.field_70125_A);
        this.mk3a2Model.func_225603_a_(0.0F, yaw, pitch);    			
        this.mk3a2Model.func_225598_a_(matrixStackIn, bufferIn.getBuffer(this.mk3a2Model.func_228282_a_(this.func_110775_a(entityIn))), packedLightIn, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
	}

	@Override
	public ResourceLocation func_110775_a(GrenadeEntity entity) {
		// Every entity this renderer draws gets the same texture, whatever its state.
		return TEXTURE;
	}

}
