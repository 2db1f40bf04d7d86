/*
 * Client-only drawing of a smoke grenade entity: each frame it computes yaw and pitch from the
 * entity's previous and current rotation fields and partialTicks, poses one cylinder model with
 * them, draws it with a texture chosen from the entity's colour string, and then hands the same
 * matrix stack to SmokeRenderer for the smoke.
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

import ixtevan.ava.entities.throwables.renderers.CylinderGrenadeModel;
import ixtevan.ava.misc.renderers.SmokeRenderer;

@OnlyIn(Dist.CLIENT)
public class M18Renderer extends EntityRenderer<SmokeGrenadeEntity> {

	private static final ResourceLocation GREY = new ResourceLocation("ava", "textures/entities/m18_grey.png");
	private final CylinderGrenadeModel cylinderGrenadeModel;

	public M18Renderer(EntityRendererManager renderManagerIn) {
		super(renderManagerIn);
		this.cylinderGrenadeModel = new CylinderGrenadeModel();
	}

	@Override
	public void func_225623_a_(SmokeGrenadeEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
		float yaw = MathHelper.func_226167_j_(entityIn.field_70126_B, entityIn.field_70177_z, partialTicks);
		float pitch = MathHelper.func_219799_g(partialTicks, entityIn.field_70127_C, entityIn.field_70125_A);
		// The model instance is shared by every grenade this renderer draws, so its pose must be
		// set just before each draw call.
		this.cylinderGrenadeModel.func_225603_a_(0F, yaw, pitch);
        this.cylinderGrenadeModel.func_225598_a_(matrixStackIn, bufferIn.getBuffer(this.cylinderGrenadeModel.func_228282_a_(this.func_110775_a(entityIn))), packedLightIn, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1F);
        SmokeRenderer.render(entityIn, matrixStackIn);
	}

	@Override
	public ResourceLocation func_110775_a(SmokeGrenadeEntity entity) {
		// Any colour string, "grey" or otherwise, maps to the grey texture; colour must not be
		// null, since a switch on a null String throws NullPointerException.
		switch(entity.colour) {
		case "grey": default: return GREY;
		}
	}

}
