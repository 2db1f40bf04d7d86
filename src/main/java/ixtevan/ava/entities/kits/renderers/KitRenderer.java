/*
 * Client-side renderer that draws every kit with one shared KitModel. Each frame it blends the
 * previous and current yaw and pitch by partialTicks, poses the model with the result, and renders
 * it in untinted white with the default overlay. The texture comes from func_110775_a: the ammo
 * kit texture for AmmoKitEntity, and the first-aid texture otherwise.
 */
package ixtevan.ava.entities.kits.renderers;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import ixtevan.ava.entities.kits.AmmoKitEntity;
import ixtevan.ava.entities.kits.KitEntity;

@OnlyIn(Dist.CLIENT)
public class KitRenderer extends EntityRenderer<KitEntity> {
	private static final ResourceLocation AMMO_KIT = new ResourceLocation("ava", "textures/entities/ammo_kit.png");
	private static final ResourceLocation FIRST_AID_KIT = new ResourceLocation("ava",
			"textures/entities/first_aid_kit.png");

	private final KitModel kitModel;

	public KitRenderer(EntityRendererManager renderManagerIn) {
		super(renderManagerIn);
		this.kitModel = new KitModel();
	}

	@Override
	public void func_225623_a_(KitEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn,
			IRenderTypeBuffer bufferIn, int packedLightIn) {
		// Blending last tick's angle with this tick's keeps the spin smooth between ticks; with
		// partialTicks 0.5 and yaws of 0 and 30, the model is drawn at 15.
		float yaw = MathHelper.func_226167_j_(entityIn.field_70126_B, entityIn.field_70177_z, partialTicks);
		float pitch = MathHelper.func_219799_g(partialTicks, entityIn.field_70127_C, entityIn.field_70125_A);
		this.kitModel.func_225603_a_(0.0F, yaw, pitch);
		kitModel.func_225598_a_(matrixStackIn,
				bufferIn.getBuffer(kitModel.func_228282_a_(this.func_110775_a(entityIn))),
				packedLightIn, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1.0F);
	}

	@Override
	public ResourceLocation func_110775_a(KitEntity entity) {
		// Any kit that is not an AmmoKitEntity, whatever its subclass, gets the first-aid texture.
		return entity instanceof AmmoKitEntity ? AMMO_KIT : FIRST_AID_KIT;
	}

}
