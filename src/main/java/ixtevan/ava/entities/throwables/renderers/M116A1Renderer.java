/*
 * Client-only drawing of a grenade entity with a cylinder model and a fixed m116a1 texture; the
 * steps match the other cylinder renderers and differ only in that texture. Each frame, yaw and
 * pitch are computed from the entity's previous and current values and partialTicks, and the model
 * is posed with them and drawn with the packed light and default overlay.
 */
package ixtevan.ava.entities.throwables.renderers;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import ixtevan.ava.entities.throwables.GrenadeEntity;

@OnlyIn(Dist.CLIENT)
public class M116A1Renderer extends EntityRenderer<GrenadeEntity> {

	private static final ResourceLocation TEXTURE = new ResourceLocation("ava", "textures/entities/m116a1.png");
	/**
	 * Created once per renderer and reposed before every draw, so one instance serves all
	 * entities.
	 */
	private final CylinderGrenadeModel cylinderGrenadeModel;

	public M116A1Renderer(EntityRendererManager renderManagerIn) {
		super(renderManagerIn);
		this.cylinderGrenadeModel = new CylinderGrenadeModel();
	}

	@Override
	public void func_225623_a_(GrenadeEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn,
			IRenderTypeBuffer bufferIn, int packedLightIn) {
		float yaw = MathHelper.func_226167_j_(entityIn.field_70126_B, entityIn.field_70177_z, partialTicks);
		float pitch = MathHelper.func_219799_g(partialTicks, entityIn.field_70127_C, entityIn.field_70125_A);
		this.cylinderGrenadeModel.func_225603_a_(0F, yaw, pitch);
        this.cylinderGrenadeModel.func_225598_a_(matrixStackIn, bufferIn.getBuffer(this.cylinderGrenadeModel.func_228282_a_(this.func_110775_a(entityIn))), packedLightIn, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1F);
	}

	@Override
	public ResourceLocation func_110775_a(GrenadeEntity entity) {
		// Same location for every entity regardless of state.
		return TEXTURE;
	}

}
