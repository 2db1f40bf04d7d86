/*
 * A client-only renderer that draws any entity with one GenericHeadModel and one texture. It
 * applies the optional pose, then turns the model by the entity's yaw and pitch blended with
 * partialTicks, and then renders it with the render type the model gives for the texture.
 */
package ixtevan.ava.entities.throwables.renderers;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.entity.model.GenericHeadModel;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Client-only renderer for projectiles: one model and texture, turned by the entity's blended yaw
 * and pitch like the grenade renderers, after an optional pose step matched to the model.
 */
@OnlyIn(Dist.CLIENT)
public class ProjectileRenderer<T extends Entity> extends EntityRenderer<T> {

	/**
	 * One model instance is shared by every entity this renderer draws, and it is re-posed on each
	 * call before drawing.
	 */
	private final GenericHeadModel model;
	private final ResourceLocation texture;
	/**
	 * Null when the short constructor is used; then no extra transform is applied.
	 */
	@Nullable
	private final Consumer<MatrixStack> pose;

	public ProjectileRenderer(EntityRendererManager renderManagerIn, GenericHeadModel model, ResourceLocation texture) {
		this(renderManagerIn, model, texture, null);
	}

	public ProjectileRenderer(EntityRendererManager renderManagerIn, GenericHeadModel model, ResourceLocation texture, @Nullable Consumer<MatrixStack> pose) {
		super(renderManagerIn);
		this.model = model;
		this.texture = texture;
		this.pose = pose;
	}

	@Override
	public void func_225623_a_(T entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
		// The pose transform is pushed here and popped at the end, so it never leaks into the next
		// entity.
		matrixStackIn.func_227860_a_();
		// Runs before the model is turned, so the pose works in the entity's unrotated frame.
		if (pose != null) pose.accept(matrixStackIn);
		// With field_70126_B at 10, field_70177_z at 20 and partialTicks 0.5, the model turns by
		// 15.
		float yaw = MathHelper.func_226167_j_(entityIn.field_70126_B, entityIn.field_70177_z, partialTicks);
		// This helper takes partialTicks first, unlike the yaw helper above, which takes it last.
		float pitch = MathHelper.func_219799_g(partialTicks, entityIn.field_70127_C, entityIn.field_70125_A);
		this.model.func_225603_a_(0F, yaw, pitch);
		// Colour multipliers of 1 draw the texture untinted and fully opaque.
		this.model.func_225598_a_(matrixStackIn, bufferIn.getBuffer(this.model.func_228282_a_(this.func_110775_a(entityIn))), packedLightIn, OverlayTexture.field_229196_a_, 1.0F, 1.0F, 1.0F, 1F);
		matrixStackIn.func_227865_b_();
	}

	@Override
	public ResourceLocation func_110775_a(T entity) {
		// The same texture is returned for every entity.
		return texture;
	}
}
