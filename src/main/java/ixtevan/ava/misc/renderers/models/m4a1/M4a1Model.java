/*
 * Supplies the M4a1's item model from the base quads plus fire, magazine and slide parts, and
 * poses the gun for each camera view. The magazine and slide quads are offset inside windows of
 * the inherited reload counter. getFireQuads from the base class adds the fire part, and
 * getFireModel names the FIRE location. First-person views start from ORIGINAL_FP_RIGHT, and any
 * later change comes from the inherited modifyPerspective. The run and reload keyframes and the
 * aiming pose reach the base class through the getters.
 */
package ixtevan.ava.misc.renderers.models.m4a1;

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

public class M4a1Model extends ModifiedGunModel {
	
	private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(new Vector3f(2, 6, 0), new Vector3f(0.25f,1.25f,-3),new Vector3f(4,4,1.45f));
	private static final float[] RUN_ROTATION = new float[] {-27, 55, 36};
	private static final float[] RUN_SCALE = new float[] {2.5f, 3, 2};
	private static final Perspective RUN_1 = new Perspective(RUN_ROTATION, new float[] {-11.75f, 1.75f, 1}, RUN_SCALE);
	private static final Perspective RUN_2 = new Perspective(RUN_ROTATION, new float[] {-12.75f, 1.0f, 1}, RUN_SCALE);
	/**
	 * Same symmetric 12-tick layout as the other guns: RUN_1, RUN_2, the pose with the largest
	 * negative x shift at tick 6, then back through RUN_2 to RUN_1.
	 */
	protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>() {{
		add(new Animation(0, RUN_1));
		add(new Animation(3, RUN_2));
		add(new Animation(6, new Perspective(RUN_ROTATION, new float[] {-14, 1.5f, 1}, RUN_SCALE)));
		add(new Animation(9, RUN_2));
		add(new Animation(12, RUN_1));
	}};
	private static final Perspective RELOAD_1 = new Perspective(new float[] {41,2, 0}, new float[] {-3, 11.25f,-0.25f}, new float[] {3, 3, 2.25f});
	private static final Perspective RELOAD_2 = new Perspective(new float[] {14,2, -7}, new float[] {-3, 6,0}, new float[] {3, 3, 1.65f});
	private static final Perspective RELOAD_3 = new Perspective(new float[] {27,2, -6}, new float[] {-2.25f, 7.5f,0}, new float[] {3, 3, 1.65f});
	private static final Perspective RELOAD_4 = new Perspective(new float[] {4,12, -24}, new float[] {-1.5f, 3.75f,-1.75f}, new float[] {3, 3.1f, 1.65f});
	private static final Perspective RELOAD_5 = new Perspective(new float[] {18,-29, 28}, new float[] {-1.75f, 4.75f,-3}, new float[] {2.8f, 2.8f, 2});
	private static final Perspective RELOAD_6 = new Perspective(new float[] {42,-14, 32}, new float[] {-4.5f, 7,3}, new float[] {3, 3f, 2.1f});
	private static final Perspective RELOAD_7 = new Perspective(new float[] {42,-29, 37}, new float[] {-0.25f, 8.5f,-3}, new float[] {3, 3f, 2.1f});
	/**
	 * Rest, then RELOAD_1 at tick 5, RELOAD_2 at 8 and RELOAD_3 at 13. It runs to RELOAD_4 at 28,
	 * returns to RELOAD_3 at 33, passes RELOAD_5 to RELOAD_7 between 38 and 44, and rests from 51
	 * to 56. The magazine windows (7-23) fall in the first half and the slide windows (35-42) in
	 * the second.
	 */
	protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>() {{
		add(new Animation(0, ORIGINAL_FP_RIGHT));
		add(new Animation(0, ORIGINAL_FP_RIGHT));
		add(new Animation(5, RELOAD_1));
		add(new Animation(8, RELOAD_2));
		add(new Animation(13, RELOAD_3));
		add(new Animation(28, RELOAD_4));
		add(new Animation(33, RELOAD_3));
		add(new Animation(38, RELOAD_5));
		add(new Animation(40, RELOAD_6));
		add(new Animation(44, RELOAD_7));
		add(new Animation(51, ORIGINAL_FP_RIGHT));
		add(new Animation(56, ORIGINAL_FP_RIGHT));
	}};
	
	private static final Perspective AIMING = new Perspective(fArr(0), new float[] {-9.005f, 4.517f, 9}, new float[] {4, 4, 0.35f});
	public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:m4a1/m4a1_magazine#inventory");
	public static final ModelResourceLocation SLIDE = new ModelResourceLocation("ava:m4a1/m4a1_slide#inventory");
	public static final ModelResourceLocation FIRE = new ModelResourceLocation("ava:m4a1/m4a1_fire#inventory");
	
	public M4a1Model(IBakedModel origin, ItemStack stack, @Nullable ClientWorld world, @Nullable LivingEntity entityIn) {
		super(origin, stack, world, entityIn);
	}
	
	@Override
    public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand) {
		// Copies the base quads so the parts can be appended. Per-face requests return before any
		// part is added.
		List<BakedQuad> quads = new ArrayList<>(origin.func_200117_a(state, side, rand));
		if(side != null)return quads;
		// Fire quads are added first, then magazine and slide. Here the part methods take no state
		// or random arguments.
		quads.addAll(getFireQuads(state, rand));
		quads.addAll(getMagazineQuads());
		quads.addAll(getSlideQuads());
		return quads;
	}
	
	protected ModelResourceLocation getMagazine() {
		return MAGAZINE;
	}
	
	protected ModelResourceLocation getSlide() {
		return SLIDE;
	}
	
	@Override
	public Perspective getAimingPosition() {
		return AIMING;
	}
	
	@Override
	protected ModelResourceLocation getFireModel() {
		return FIRE;
	}
	
	protected List<BakedQuad> getSlideQuads(){
		// While reload is 35-40 the slide moves 3.5 along SOUTH. Only outside that window is the
		// 40-42 return along NORTH tried.
		return this.get(getSlide(), (newQuad) -> {
			if(!translateQuadTo(newQuad, 3.5f, reload, 35, 40, Direction.SOUTH))
				translateQuadFrom(newQuad, 3.5f, reload, 40, 42, Direction.NORTH);
		});
	}
	
	protected List<BakedQuad> getMagazineQuads(){
		return this.get(getMagazine(), (newQuad) -> {
			// Reload windows are tried in order, each only if the earlier call returned false:
			// 7-13 is translateQuadTo by 4 along DOWN, 13-17 is translateQuad by -4 along UP, and
			// 17-23 is translateQuadFrom by 4 along UP.
			if(!translateQuadTo(newQuad, 4, reload, 7, 13, Direction.DOWN)) {
				if(!translateQuad(newQuad, -4, reload, 13, 17, Direction.UP)) {
					translateQuadFrom(newQuad, 4, reload, 17, 23, Direction.UP);
				}
			}
		});
	}
	
	/**
	 * Registers every part location the class refers to, FIRE included.
	 */
	public static void addSpecialModels() {
		ModelLoader.addSpecialModel(MAGAZINE);
		ModelLoader.addSpecialModel(SLIDE);
		ModelLoader.addSpecialModel(FIRE);
	}

	@SuppressWarnings("deprecation")
	@Override
	public IBakedModel handlePerspective(ItemCameraTransforms.TransformType cameraTransformType, MatrixStack mat) {
		// The defaults form an identity pose, so camera types in the default branch leave mat
		// untouched unless modifyPerspective changes them.
		Vector3f rotation = new Vector3f(0, 0, 0);
		Vector3f translation = new Vector3f(0, 0, 0);
		Vector3f scale = new Vector3f(1,1,1);
		switch(cameraTransformType) {
			case THIRD_PERSON_LEFT_HAND:
			case THIRD_PERSON_RIGHT_HAND:
				rotation = new Vector3f(70, 0, 0);
				translation = new Vector3f(-2.5f, 5.75f, 4.5f);
				scale = new Vector3f(2.3f, 2.3f, 1.95f);
				break;
			case FIRST_PERSON_LEFT_HAND:
			case FIRST_PERSON_RIGHT_HAND:
				rotation = ORIGINAL_FP_RIGHT.rotation.func_229195_e_();
				translation = ORIGINAL_FP_RIGHT.translation.func_229195_e_();
				scale = ORIGINAL_FP_RIGHT.scale.func_229195_e_();
				break;
			// GROUND and GUI set no scale, so they keep the default 1, 1, 1.
			case GROUND:
				rotation = new Vector3f(0, 0, -90);
				translation = new Vector3f(0, -3.5f, 0);	
				break;
			case GUI:
				rotation = new Vector3f(0, -90, 0);
				translation = new Vector3f(0.25f, 1, 0);
				break;
			case FIXED:
				rotation = new Vector3f(0, -90, 0);
				translation = new Vector3f(-2.25f, 2.75f, -1.5f);
				scale = v3f(3);
				break;
			default:
				break;
		}
		// No override exists in this class, so the base class's modifyPerspective decides any
		// change to these vectors before the matrix is built.
		this.modifyPerspective(rotation, translation, scale, cameraTransformType);
		TransformationMatrix transformationMatrix = this.getTransformationMatrix(rotation, translation, scale);
		if(!transformationMatrix.isIdentity()) transformationMatrix.push(mat);
		return this.getBakedModel();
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
