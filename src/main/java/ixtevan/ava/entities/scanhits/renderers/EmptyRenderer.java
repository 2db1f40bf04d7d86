/*
 * Client-side renderer that draws nothing for any entity it is bound to. The render override has
 * an empty body, so no geometry is emitted, while the texture query still returns one fixed bullet
 * texture location.
 */
package ixtevan.ava.entities.scanhits.renderers;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class EmptyRenderer<T extends Entity> extends EntityRenderer<T>
{
	private static final ResourceLocation TEXTURE = new ResourceLocation("ava", "textures/entities/bullet.png");
	public EmptyRenderer(EntityRendererManager renderManagerIn)
	{
		super(renderManagerIn);
	}
	
	/**
	 * Empty body with no super call, so the base renderer draws nothing either.
	 */
	@Override
	public void func_225623_a_(T entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn,
			IRenderTypeBuffer bufferIn, int packedLightIn)
	{
		
	}

	@Override
	public ResourceLocation func_110775_a(T entity)
	{
		return TEXTURE;
	}
	


}
