/*
 * Client-only renderer usable for any entity type that leaves entities invisible: its per-frame
 * override, which receives the matrix stack, buffer and packed light, draws nothing, and its
 * texture lookup hands back one fixed location in the ava namespace.
 */
package ixtevan.ava.entities.shootables.renderers;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class EmptyRenderer<T extends Entity> extends EntityRenderer<T> {

	private static final ResourceLocation TEXTURE = new ResourceLocation("ava", "textures/entities/bullet.png");

	public EmptyRenderer(EntityRendererManager renderManagerIn) {
		super(renderManagerIn);
	}

	@Override
	public void func_225623_a_(T entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn,
			IRenderTypeBuffer bufferIn, int packedLightIn) {
		
	}

	/**
	 * Returns the same location for every entity, whatever its state.
	 */
	@Override
	public ResourceLocation func_110775_a(T entity) {
		return TEXTURE;
	}

}
