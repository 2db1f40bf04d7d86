package ixtevan.ava.misc.renderers.models;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.function.Consumer;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.model.ItemOverrideList;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.Direction;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.TransformationMatrix;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.common.model.TransformationHelper;

import ixtevan.ava.misc.cap.PlayerAction;
import ixtevan.ava.misc.config.AVAClientConfig;

/**
 * The baked model of one gun stack. It reads the stack's "fire", "reload" and "run" tags so that
 * subclasses can move their parts (special models looked up by name) and pose the gun along their
 * keyframes. Quad offsets are in pixels, 1/16 of a block.
 */
@OnlyIn(Dist.CLIENT)
public abstract class ModifiedGunModel extends Model {
	public static final float[] ONE_A = fArr(1.0F);
	public static final Vector3f ONE_V = v3f(1.0F);
	private static final Random RAND = new Random();

	protected final ItemStack stack;
	@Nullable
	protected final LivingEntity entity;
	protected final int fire;
	protected final int reload;
	protected final int run;

	public ModifiedGunModel(IBakedModel origin, ItemStack stack, @Nullable ClientWorld world, @Nullable LivingEntity entity) {
		super(origin, null);
		this.stack = stack;
		this.entity = entity;
		CompoundNBT compound = stack.func_77942_o() ? stack.func_77978_p() : new CompoundNBT();
		this.fire = compound.func_74762_e("fire");
		this.reload = compound.func_74762_e("reload");
		this.run = compound.func_74762_e("run");
	}

	public static float[] fArr(float value) {
		return new float[]{value, value, value};
	}

	public static Vector3f v3f(float value) {
		return new Vector3f(value, value, value);
	}

	// ---- parts

	protected abstract ModelResourceLocation getFireModel();

	/** The muzzle flash, only while the gun fires. */
	protected List<BakedQuad> getFireQuads(@Nullable BlockState state, Random rand) {
		if (fire == 0 || getFireModel() == null) return Collections.emptyList();
		return get(getFireModel(), state, rand, quad -> {});
	}

	protected List<BakedQuad> get(ModelResourceLocation part, Consumer<BakedQuad> modifier) {
		return get(part, null, RAND, modifier);
	}

	/** A part that is not shown while hidden is true. */
	protected List<BakedQuad> get(ModelResourceLocation part, Consumer<BakedQuad> modifier, boolean hidden) {
		return hidden ? Collections.emptyList() : get(part, modifier);
	}

	/** Copies of the part's quads, each passed to the modifier. */
	protected List<BakedQuad> get(ModelResourceLocation part, @Nullable BlockState state, Random rand, Consumer<BakedQuad> modifier) {
		List<BakedQuad> quads = new ArrayList<>();
		for (BakedQuad quad : Minecraft.func_71410_x().func_209506_al().func_174953_a(part).func_200117_a(state, null, rand)) {
			BakedQuad copy = new BakedQuad(quad.func_178209_a().clone(), quad.func_178211_c(), quad.func_178210_d(), quad.func_187508_a(), quad.func_239287_f_());
			modifier.accept(copy);
			quads.add(copy);
		}
		return quads;
	}

	/** Moves every vertex of the quad by amount pixels toward the direction. */
	protected void translateQuad(BakedQuad quad, Direction direction, float amount) {
		int[] vertices = quad.func_178209_a();
		for (int index = 0; index + 2 < vertices.length; index += 8) {
			vertices[index] = Float.floatToRawIntBits(Float.intBitsToFloat(vertices[index]) + direction.func_82601_c() * amount / 16.0F);
			vertices[index + 1] = Float.floatToRawIntBits(Float.intBitsToFloat(vertices[index + 1]) + direction.func_96559_d() * amount / 16.0F);
			vertices[index + 2] = Float.floatToRawIntBits(Float.intBitsToFloat(vertices[index + 2]) + direction.func_82599_e() * amount / 16.0F);
		}
	}

	/** While from &lt;= tick &lt; to, the quad stays moved by the whole amount; true when it applied. */
	protected boolean translateQuad(BakedQuad quad, float amount, int tick, int from, int to, Direction... directions) {
		return move(quad, amount, tick, from, to, 1.0F, directions);
	}

	/** While from &lt;= tick &lt; to, the quad goes from rest to the whole amount; true when it applied. */
	protected boolean translateQuadTo(BakedQuad quad, float amount, int tick, int from, int to, Direction... directions) {
		return move(quad, amount, tick, from, to, (tick - from) / (float) (to - from), directions);
	}

	/** While from &lt;= tick &lt; to, the quad comes back to rest from the whole amount against the direction; true when it applied. */
	protected boolean translateQuadFrom(BakedQuad quad, float amount, int tick, int from, int to, Direction... directions) {
		return move(quad, amount, tick, from, to, (tick - from) / (float) (to - from) - 1.0F, directions);
	}

	private boolean move(BakedQuad quad, float amount, int tick, int from, int to, float fraction, Direction... directions) {
		if (tick < from || tick >= to) return false;
		for (Direction direction : directions) translateQuad(quad, direction, amount * fraction);
		return true;
	}

	// ---- poses

	protected abstract ArrayList<Animation> getRunAnimation();

	protected abstract ArrayList<Animation> getReloadAnimation();

	/** The first-person pose while aiming, for guns aimed down their own sights. */
	@Nullable
	public Perspective getAimingPosition() {
		return null;
	}

	public void modifyPerspective(Vector3f rotation, Vector3f translation, Vector3f scale, ItemCameraTransforms.TransformType type) {
		modifyPerspective(rotation, translation, scale, type, true);
	}

	/**
	 * First person only: aiming, running and reloading replace the pose with their keyframes;
	 * otherwise the gun bobs and, with fireKick, kicks back while it fires.
	 */
	protected void modifyPerspective(Vector3f rotation, Vector3f translation, Vector3f scale, ItemCameraTransforms.TransformType type, boolean fireKick) {
		if (type != ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND && type != ItemCameraTransforms.TransformType.FIRST_PERSON_LEFT_HAND) return;
		Perspective pose = null;
		if (entity instanceof PlayerEntity && PlayerAction.getCap((PlayerEntity) entity).isAiming()) pose = getAimingPosition();
		if (pose == null && run != 0 && AVAClientConfig.FP_RUN_ANIMATION.get()) pose = getPerspectiveInBetween(getRunAnimation(), run);
		if (pose == null && reload != 0 && AVAClientConfig.FP_RELOAD_ANIMATION.get()) pose = getPerspectiveInBetween(getReloadAnimation(), reload);
		if (pose != null) {
			rotation.set(pose.getRotation());
			translation.set(pose.getTranslation());
			scale.set(pose.getScale());
			return;
		}
		if (entity != null && AVAClientConfig.FP_BOBBING.get()) bob(rotation, translation, entity.field_70173_aa);
		if (fireKick && fire != 0 && AVAClientConfig.FP_FIRE_ANIMATION.get()) {
			rotation.func_195904_b(-3.0F, 0.0F, 0.0F);
			translation.func_195904_b(0.0F, 0.0F, 0.5F);
		}
	}

	/** The pose at the tick, between the keyframes around it; held at the ends. */
	@Nullable
	public static Perspective getPerspectiveInBetween(ArrayList<Animation> keyframes, int tick) {
		if (keyframes.isEmpty()) return null;
		if (tick <= keyframes.get(0).targetTicks) return keyframes.get(0).target;
		for (int i = 0; i + 1 < keyframes.size(); i++)
			if (tick < keyframes.get(i + 1).targetTicks) return keyframes.get(i).getPerspectiveInBetween(keyframes.get(i + 1), tick);
		return keyframes.get(keyframes.size() - 1).target;
	}

	/** A gentle sway over time, added to the pose. */
	public static void bob(Vector3f rotation, Vector3f translation, int ticks) {
		float t = ticks * 0.1F;
		translation.func_195904_b(MathHelper.func_76126_a(t) * 0.5F, Math.abs(MathHelper.func_76134_b(t)) * 0.5F, 0.0F);
		rotation.func_195904_b(0.0F, 0.0F, MathHelper.func_76126_a(t) * 1.5F);
	}

	/** Translation is in pixels and limited to 5 blocks, scale to 4, rotation in degrees. */
	protected TransformationMatrix getTransformationMatrix(Vector3f rotation, Vector3f translation, Vector3f scale) {
		translation.func_195898_a(0.0625F);
		translation.func_195901_a(-5.0F, 5.0F);
		scale.func_195901_a(-4.0F, 4.0F);
		return new TransformationMatrix(translation, TransformationHelper.quatFromXYZ(rotation, true), scale, null);
	}

	// ---- the original model's overrides, so a modified model is not wrapped again

	@Override
	public ItemOverrideList func_188617_f() {
		return origin.func_188617_f();
	}
}
