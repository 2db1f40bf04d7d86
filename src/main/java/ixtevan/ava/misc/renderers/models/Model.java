/*
 * Wraps another baked model and forwards its quads and flags to it, but supplies its own override
 * list. Through that list, gun item stacks get their model from a ModelGetter callback, while
 * every other stack keeps the original model.
 */
package ixtevan.ava.misc.renderers.models;

import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemOverrideList;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraftforge.client.model.data.EmptyModelData;

import ixtevan.ava.items.guns.AVAItemGun;

public class Model implements IBakedModel{
	protected IBakedModel origin;
	protected final ModelGetter modelGetter;

	public Model(IBakedModel origin, ModelGetter modelGetter) {
		this.origin = origin;
		this.modelGetter = modelGetter;
	}

	@Override
	public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand) {
		return origin.func_200117_a(state, side, rand);
	}

	@Override
	public boolean func_177555_b() {
		return origin.func_177555_b();
	}

	@Override
	public boolean func_177556_c() {
		return origin.func_177556_c();
	}

	@Override
	public boolean func_230044_c_() {
		return origin.func_230044_c_();
	}

	@Override
	public boolean func_188618_c() {
		return origin.func_188618_c();
	}

	@Override
	public TextureAtlasSprite func_177554_e() {
		// Uses Forge's model-data overload with empty data rather than the plain getter.
		return this.origin.getParticleTexture(EmptyModelData.INSTANCE);
	}

	/**
	 * A new Overrides is created on each call, and each one shares the same modelGetter.
	 */
	public ItemOverrideList func_188617_f() {
		return new Overrides(modelGetter);
	}

	/**
	 * Callback that picks the ModifiedGunModel for a given stack. The world and entity passed to
	 * it may be null.
	 */
	public interface ModelGetter {
		ModifiedGunModel getModel(IBakedModel originalModel, ItemStack stack, @Nullable ClientWorld world,
				@Nullable LivingEntity livingEntity);
	}

	public static class Overrides extends ItemOverrideList {
		protected final ModelGetter modelGetter;

		public Overrides(ModelGetter modelGetter) {
			this.modelGetter = modelGetter;
		}

		@Nullable
		public IBakedModel func_239290_a_(IBakedModel originalModel, ItemStack stack, @Nullable ClientWorld world,
				@Nullable LivingEntity livingEntity) {
			if (!(stack.func_77973_b() instanceof AVAItemGun))
				return originalModel;
			// For guns, whatever the getter returns becomes the rendered model.
			return modelGetter.getModel(originalModel, stack, world, livingEntity);
		}
	}
}
