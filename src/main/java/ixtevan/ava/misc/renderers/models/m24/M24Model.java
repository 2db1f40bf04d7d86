/*
 * Supplies the M24's item model by adding separately loaded magazine and slide parts to the base
 * quads, and poses the whole gun for each camera view. The inherited fire and reload counters
 * drive everything. Each part method offsets its quads inside tick windows of one counter, and
 * modifyPerspective swaps the first-person pose for a keyframe pose while fire is non-zero. The
 * run and reload keyframe lists reach the base class through getRunAnimation and
 * getReloadAnimation. addSpecialModels registers the part locations with Forge's ModelLoader.
 */
package ixtevan.ava.misc.renderers.models.m24;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.BlockState;
import net.minecraft.client.renderer.model.BakedQuad;
import net.minecraft.client.renderer.model.IBakedModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.client.renderer.model.ModelResourceLocation;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Direction;
import net.minecraft.util.math.vector.TransformationMatrix;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraftforge.client.model.ModelLoader;

import ixtevan.ava.misc.renderers.models.Animation;
import ixtevan.ava.misc.renderers.models.ModifiedGunModel;
import ixtevan.ava.misc.renderers.models.Perspective;

public class M24Model extends ModifiedGunModel {

	/**
	 * Resting first-person pose given as rotation, translation and scale. Both first-person views
	 * in handlePerspective start from it, and the fire and reload lists begin and end on it.
	 */
	private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(new Vector3f(0, 5, 0), new Vector3f(-6.25f,5.5f,4.25f), new Vector3f(2,2,1));
	private static final float[] RUN_ROTATION = new float[] {-4, 73, 29};
	private static final float[] RUN_SCALE = new float[] {0.75f, 0.75f, 0.75f};
	private static final Perspective RUN_1 = new Perspective(RUN_ROTATION, new float[] {-10.5f, 6.75f, 9}, RUN_SCALE);
	private static final Perspective RUN_2 = new Perspective(RUN_ROTATION, new float[] {-10.75f, 6.5f, 9}, RUN_SCALE);
	/**
	 * Keyframes are (tick, pose) pairs in ascending tick order. The cycle is symmetric around the
	 * pose at tick 6: RUN_1 is at 0 and 12 and RUN_2 at 3 and 9, so it starts and ends on the same
	 * pose.
	 */
	protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>() {{
		add(new Animation(0, RUN_1));
		add(new Animation(3, RUN_2));
		add(new Animation(6, new Perspective(RUN_ROTATION, new float[] {-11, 6.75f, 9}, RUN_SCALE)));
		add(new Animation(9, RUN_2));
		add(new Animation(12, RUN_1));
	}};
	private static final Perspective FIRE_1 = new Perspective(new float[] {-2, -8, 33}, new float[] {-6.5f, 5.25f, 5.5f}, new float[] {2, 2, 1});
	private static final Perspective RELOAD_1 = new Perspective(new float[] {40,35, -4}, new float[] {-9.5f, 6.75f,5.25f}, new float[] {2, 2, 1});
	/**
	 * The reload's second held pose reuses the firing pose FIRE_1.
	 */
	private static final Perspective RELOAD_2 = FIRE_1;
	/**
	 * Reaches RELOAD_1 by tick 3 and holds it until 12, shifts to RELOAD_2 by 15 and holds it
	 * until 23, then is at rest from 25 through 30.
	 */
	protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>() {{
		add(new Animation(0, ORIGINAL_FP_RIGHT));
		add(new Animation(3, RELOAD_1));
		add(new Animation(12, RELOAD_1));
		add(new Animation(15, RELOAD_2));
		add(new Animation(23, RELOAD_2));
		add(new Animation(25, ORIGINAL_FP_RIGHT));
		add(new Animation(30, ORIGINAL_FP_RIGHT));
	}};
	/**
	 * Reaches FIRE_1 by tick 3 and holds it through 16, which covers most of the 5-20 slide
	 * windows in getSlideQuads, then is back at rest at 19.
	 */
	protected static final ArrayList<Animation> FIRE_ANIMATION = new ArrayList<Animation>() {{
		add(new Animation(0, ORIGINAL_FP_RIGHT));
		add(new Animation(3, FIRE_1));
		add(new Animation(16, FIRE_1));
		add(new Animation(19, ORIGINAL_FP_RIGHT));
	}};
	public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:m24/m24_magazine#inventory");	
	public static final ModelResourceLocation SLIDE = new ModelResourceLocation("ava:m24/m24_slide#inventory");
	
	public M24Model(IBakedModel origin, ItemStack stack, @Nullable ClientWorld world, @Nullable LivingEntity entityIn) {
		super(origin, stack, world, entityIn);
	}
	
	@Override
    public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand) {
		// Copies the base quads into a new list so the part quads can be appended without changing
		// the list that origin returned.
		List<BakedQuad> quads = new ArrayList<>(origin.func_200117_a(state, side, rand));
		// Parts are added only to the side-less request; per-face requests get the base quads
		// alone.
		if(side != null)return quads;
		quads.addAll(getMagazineQuads(state, rand));
		quads.addAll(getSlideQuads(state, rand));
		return quads;
	}
	
	/**
	 * Returns null, and func_200117_a never adds fire quads for this gun.
	 */
	@Override
	protected ModelResourceLocation getFireModel() {
		return null;
	}

	protected List<BakedQuad> getSlideQuads(@Nullable BlockState state, Random rand){
		// Each branch runs only if the call before it returned false. The fire windows 5-10,
		// 10-12, 12-16 and 16-20 are therefore tried in order, alternating translateQuadTo along
		// SOUTH with translateQuadFrom along NORTH, each by 0.5.
		return this.get(getSlide(), state, rand, (newQuad) -> {
			if(!translateQuadTo(newQuad, 0.5f, fire, 5, 10, Direction.SOUTH))
				if(!translateQuadFrom(newQuad, -0.5f, fire, 10, 12, Direction.NORTH))
					if(!translateQuadTo(newQuad, 0.5f, fire, 12, 16, Direction.SOUTH))
						translateQuadFrom(newQuad, -0.5f, fire, 16, 20, Direction.NORTH);
		});
	}
	
	protected ModelResourceLocation getSlide() {
		return SLIDE;
	}
	
	protected ModelResourceLocation getMagazine() {
		return MAGAZINE;
	}

	/**
	 * The last argument passed to get is true from reload 9 onward, the tick where the final
	 * magazine window (6-9) ends.
	 */
	protected List<BakedQuad> getMagazineQuads(@Nullable BlockState state, Random rand){
		// Reload windows are tried in order: 1-5, then 5-6, then 6-9. A window's NORTH offset is
		// applied only when its vertical call returns true. At a shared edge such as tick 5 or 6,
		// the earlier branch is tried first.
		return this.get(getMagazine(), (newQuad) -> {
			if(translateQuadTo(newQuad, 3, reload, 1, 5, Direction.DOWN))translateQuadTo(newQuad, -1, reload, 1, 5, Direction.NORTH);
			else if(translateQuad(newQuad, -3, reload, 5, 6, Direction.UP)) translateQuad(newQuad, -1, reload, 5, 6, Direction.NORTH);
			else if(translateQuadFrom(newQuad, 3, reload, 6, 9, Direction.UP))translateQuadTo(newQuad, 1, reload, 6, 9, Direction.NORTH);
		}, reload >= 9);
	}
	
	/**
	 * Asks Forge's ModelLoader to load and bake the magazine and slide locations along with the
	 * regular models, since the quad methods look them up by these locations.
	 */
	public static void addSpecialModels() {
		ModelLoader.addSpecialModel(MAGAZINE);
		ModelLoader.addSpecialModel(SLIDE);
	}

	@SuppressWarnings("deprecation")
	@Override
	public IBakedModel handlePerspective(ItemCameraTransforms.TransformType cameraTransformType, MatrixStack mat) {
		// The defaults form an identity pose. A camera type that reaches the default branch
		// therefore pushes nothing onto mat unless modifyPerspective changes the vectors.
		Vector3f rotation = new Vector3f(0, 0, 0);
		Vector3f translation = new Vector3f(0, 0, 0);
		Vector3f scale = new Vector3f(1,1,1);
		switch(cameraTransformType) {
			case THIRD_PERSON_LEFT_HAND:
			case THIRD_PERSON_RIGHT_HAND:
				rotation = new Vector3f(70, 0, 0);
				translation = new Vector3f(-2, 9.5f, 2.5f);
				scale = new Vector3f(2.25f, 2.25f, 2);
				break;
			case FIRST_PERSON_LEFT_HAND:
			case FIRST_PERSON_RIGHT_HAND:
				// Both hands use the right-hand resting pose. modifyPerspective may later
				// overwrite these vectors in place through set.
				rotation = ORIGINAL_FP_RIGHT.rotation.func_229195_e_();
				translation = ORIGINAL_FP_RIGHT.translation.func_229195_e_();
				scale = ORIGINAL_FP_RIGHT.scale.func_229195_e_();
				break;
			case GROUND:
				rotation = new Vector3f(0, 0, -90);
				translation = new Vector3f(0, -3, -2);	
				scale = v3f(1.25f);
				break;
			case GUI:
				rotation = new Vector3f(0, -90, 0);
				translation = new Vector3f(1.5f, 0, 0);
				scale = v3f(0.9f);
				break;
			case FIXED:
				rotation = new Vector3f(0, -90, 0);
				translation = new Vector3f(4,0,0);
				scale = v3f(2.8f);
				break;
			default:
				break;
		}
		this.modifyPerspective(rotation, translation, scale, cameraTransformType);
		TransformationMatrix transformationMatrix = this.getTransformationMatrix(rotation, translation, scale);
		if(!transformationMatrix.isIdentity()) transformationMatrix.push(mat);
		return this.getBakedModel();
	}
	
	@Override
	public void modifyPerspective(Vector3f rotation, Vector3f translation, Vector3f scale, ItemCameraTransforms.TransformType cameraTransformType) {
		// A fire value of 0 keeps the switch's pose. Any other value replaces all three vectors
		// of the first-person pose with the interpolated FIRE_ANIMATION pose.
		if(fire != 0 && (cameraTransformType == ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND || cameraTransformType == ItemCameraTransforms.TransformType.FIRST_PERSON_LEFT_HAND)) {
			Perspective perspective = this.getPerspectiveInBetween(FIRE_ANIMATION, fire);
			rotation.set(perspective.getRotation());
			translation.set(perspective.getTranslation());
			scale.set(perspective.getScale());
		}
		// Runs after the fire override, so the base class receives the fire pose instead of the
		// resting one.
		super.modifyPerspective(rotation, translation, scale, cameraTransformType, false);
	}

	@Override
	protected ArrayList<Animation> getRunAnimation() {
		return RUN_ANIMATION;
	}

	@Override
	protected ArrayList<Animation> getReloadAnimation() {
		return RELOAD_ANIMATION;
	}
}
