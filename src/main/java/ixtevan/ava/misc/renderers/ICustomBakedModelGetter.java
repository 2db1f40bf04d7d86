/*
 * Client-only hook that receives a baked model and returns the baked model to use for rendering.
 */
package ixtevan.ava.misc.renderers;

import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public interface ICustomBakedModelGetter {
	public IBakedModel getBakedModel(IBakedModel model);
}
