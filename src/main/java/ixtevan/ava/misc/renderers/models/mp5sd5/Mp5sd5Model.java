/*
 * Builds the client-side baked model for another gun item by wrapping an original model and
 * appending separately loaded magazine and handle part models to its general quad list. The part
 * quads are shifted through the inherited translateQuad helpers according to the inherited reload
 * and fire values. The static run and reload keyframe lists reach the base class through
 * getRunAnimation and getReloadAnimation. handlePerspective chooses a fixed pose for each camera
 * view, lets modifyPerspective adjust it and pushes the resulting matrix; no fire part location is
 * defined here.
 */
package ixtevan.ava.misc.renderers.models.mp5sd5;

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

public class Mp5sd5Model extends ModifiedGunModel
{
	/**
	 * Resting first-person pose, used by handlePerspective for both hands and as the first and
	 * last reload keyframe.
	 */
	private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(new Vector3f(-3F, 3F, 0F), new Vector3f(-6F, 4.5F, 3.75F), new Vector3f(0.95F, 0.85F, 0.45F));
	/**
	 * Shared by every run keyframe, so only translation varies while running.
	 */
	private static final float[] RUN_ROTATION = {-33F, 71F, 64F};
	private static final float[] RUN_SCALE = {0.45F, 0.6F, 0.45F};
	private static final Perspective RUN_1 = new Perspective(RUN_ROTATION, new float[] {-9.25F, 5F, 6.5F}, RUN_SCALE);
	private static final Perspective RUN_2 = new Perspective(RUN_ROTATION, new float[] {-9.75F, 4.5F, 6.5F}, RUN_SCALE);
	/**
	 * Symmetric run keyframes from 0 to 12 that end on the pose they start with, so the cycle can
	 * repeat without a jump.
	 */
	protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>() {{
		add(new Animation(0, RUN_1));
		add(new Animation(3, RUN_2));
		add(new Animation(6, new Perspective(RUN_ROTATION, new float[] {-10.25F, 5F, 6.5F}, RUN_SCALE)));
		add(new Animation(9, RUN_2));
		add(new Animation(12, RUN_1));	
	}};
	private static final float[] RELOAD_SCALE = {0.95F, 0.75F, 0.5F};
	private static final Perspective RELOAD_1 = new Perspective(new float[] {42F, 19F, -44F}, new float[] {-4.25F, 6.75F, 5F}, RELOAD_SCALE);
	private static final Perspective RELOAD_2 = new Perspective(new float[] {40F, 9F, -44F}, new float[] {-4.25F, 7.25F, 5F}, RELOAD_SCALE);
	/**
	 * Reload keyframes from 0 to 35 move from rest out to RELOAD_1, over to RELOAD_2, back to
	 * RELOAD_1 and then to rest. The equal poses at 3 and 10, 15 and 25, and 30 and 32 bound spans
	 * with the same pose at both ends.
	 */
	protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>() {{
		add(new Animation(0, ORIGINAL_FP_RIGHT));
		add(new Animation(3, RELOAD_1));
		add(new Animation(10, RELOAD_1));
		add(new Animation(15, RELOAD_2));
		add(new Animation(25, RELOAD_2));
		add(new Animation(30, RELOAD_1));
		add(new Animation(32, RELOAD_1));
		add(new Animation(35, ORIGINAL_FP_RIGHT));
	}};
	private static final Perspective LEFT_HAND_ORIGINAL_FP = new Perspective(new float[] {0F, 0F, 40F}, new float[] {0.15F, -0.6F, 0F}, new float[] {0.5F, 1F, 0.5F});
	private static final Perspective LEFT_HAND_RELOADING_FP = new Perspective(new float[] {0F, 0F, 40F}, new float[] {0.15F, -0.4F, -0.2F}, new float[] {0.5F, 1F, 0.5F});
	private static final Perspective  LEFT_HAND_RELOADING_2_FP = new Perspective(new float[] {-40F, 0F, 40F}, new float[] {0.025F, -0.25F, -0.1F}, new float[] {0.5F, 1F, 0.5F});
	private static final Perspective  LEFT_HAND_RELOADING_3_FP = new Perspective(new float[] {-40F, 0F, 40F}, new float[] {0.025F, -0.3F, -0.1F}, new float[] {0.5F, 1F, 0.5F});
	/**
	 * Same keys as Mp5kModel's left-hand list; only the RELOADING_2 and RELOADING_3 translations
	 * differ.
	 */
	public static final ArrayList<Animation> LEFT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>() {{
		add(new Animation(0, LEFT_HAND_ORIGINAL_FP));
		add(new Animation(6, LEFT_HAND_RELOADING_FP));
		add(new Animation(10, LEFT_HAND_ORIGINAL_FP));
		add(new Animation(14, LEFT_HAND_ORIGINAL_FP));
		add(new Animation(18, LEFT_HAND_RELOADING_FP));
		add(new Animation(20, LEFT_HAND_RELOADING_FP));
		add(new Animation(24, LEFT_HAND_RELOADING_2_FP));
		add(new Animation(28, LEFT_HAND_RELOADING_3_FP));
		add(new Animation(32, LEFT_HAND_ORIGINAL_FP));
		add(new Animation(35, LEFT_HAND_ORIGINAL_FP));
	}};
	
	/**
	 * Used by the getters and by addSpecialModels, so a path change affects both registration and
	 * drawing.
	 */
	public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:mp5sd5/mp5sd5_magazine#inventory");
	public static final ModelResourceLocation HANDLE = new ModelResourceLocation("ava:mp5sd5/mp5sd5_handle#inventory");
	
	public Mp5sd5Model(IBakedModel origin, ItemStack stack, @Nullable ClientWorld world, @Nullable LivingEntity entity) {
		super(origin, stack, world, entity);
	}
	
	@Override
	public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand) {
    	// Copies the original quads so the additions below leave origin's list unmodified.
    	List<BakedQuad> quads = new ArrayList<>(this.origin.func_200117_a(state, side, rand));
    	// Part quads are added only to the null-side list, so they are emitted once and not again
    	// for each face request.
    	if(side != null) {
    		return quads;
    	}
    	quads.addAll(this.getFireQuads(state, rand));
    	quads.addAll(this.getMagazineQuads());
    	quads.addAll(this.getHandleQuads());
    	return quads;		
	}

	protected ModelResourceLocation getMagazine() {
		return MAGAZINE;
	}

	protected ModelResourceLocation getHandle() {
		return HANDLE;
	}

	/**
	 * Returns null where Mp5kModel returns its FIRE location; this class defines and registers no
	 * fire part.
	 */
	@Override
	protected ModelResourceLocation getFireModel() {
		return null;
	}

	/**
	 * Same handle logic as Mp5kModel: a 2-unit SOUTH move over reload 25 to 31, a NORTH move over
	 * 31 to 33 when that call returns false, and otherwise an extra fire-driven SOUTH shift from 1
	 * upward.
	 */
	protected List<BakedQuad> getHandleQuads() {
		return this.get(this.getHandle(), (newQuad) -> {
			if(!this.translateQuadTo(newQuad, 2F, this.reload, 25, 31, Direction.SOUTH)) {
				this.translateQuadFrom(newQuad, 2F, this.reload, 31, 33, Direction.NORTH);
			}
			else this.translateQuad(newQuad, 2F, this.fire, 1, Integer.MAX_VALUE, Direction.SOUTH);
		});
	}
	
	/**
	 * Same three reload windows as Mp5kModel, with a 2-unit horizontal shift in place of 3.5. The
	 * 11 to 15 pair passes negative distances with UP and NORTH, where Mp5kModel passes 6F DOWN
	 * and 3.5F SOUTH. At most one pair applies per quad, and each horizontal call runs only if its
	 * vertical call returned true.
	 */
	protected List<BakedQuad> getMagazineQuads() {
		return this.get(this.getMagazine(), (newQuad) -> {
			if(this.translateQuadTo(newQuad, 6F, this.reload, 6, 11, Direction.DOWN)) {
				this.translateQuadTo(newQuad, 2F, this.reload, 6, 11, Direction.SOUTH);
			}
			else if(this.translateQuad(newQuad, -6F, this.reload, 11, 15, Direction.UP)) {
				this.translateQuad(newQuad, -2F, this.reload, 11, 15, Direction.NORTH);
			}
			else if(this.translateQuadFrom(newQuad, 6F, this.reload, 15, 20, Direction.UP)) {
				this.translateQuadFrom(newQuad, 2F, this.reload, 15, 20, Direction.NORTH);
			}
		});
	}
	
	/**
	 * Registers only the magazine and handle locations, matching the two part lists drawn by this
	 * class.
	 */
	public static void addSpecialModels() {
		ModelLoader.addSpecialModel(MAGAZINE);
		ModelLoader.addSpecialModel(HANDLE);
	}
	
    @SuppressWarnings("deprecation")
	public IBakedModel handlePerspective(ItemCameraTransforms.TransformType cameraTransformType, MatrixStack mat) {
		// Identity defaults remain for view types without a case unless modifyPerspective changes
		// them.
		Vector3f rotation = new Vector3f(0F, 0F, 0F);
		Vector3f translation = new Vector3f(0F, 0F, 0F);
		Vector3f scale = new Vector3f(1F, 1F, 1F);
		switch(cameraTransformType) {
			case THIRD_PERSON_LEFT_HAND:
			case THIRD_PERSON_RIGHT_HAND:
				rotation = new Vector3f(70F, 0F, 0F);
				translation = new Vector3f(-1.75F, 5.5F, 3.75F);
				scale = v3f(1F);
				break;
			case FIRST_PERSON_LEFT_HAND:
			case FIRST_PERSON_RIGHT_HAND:
				rotation = ORIGINAL_FP_RIGHT.rotation.func_229195_e_();
				translation = ORIGINAL_FP_RIGHT.translation.func_229195_e_();
				scale = ORIGINAL_FP_RIGHT.scale.func_229195_e_();
				break;
			case GROUND:
				rotation = new Vector3f(0F, 0F, -90F);
				translation = new Vector3f(0F, -3F, -0.5F);
				scale = v3f(0.55F);
				break;
			case GUI:
				rotation = new Vector3f(0F, -90F, 0F);
				translation = new Vector3f(0.75F, 0F, -1.25F);
				scale = v3f(0.45F);
				break;
			case FIXED:
				rotation = new Vector3f(0F, -90F, 0F);
				translation = new Vector3f(0.75F, 0F, 0F);
				scale = v3f(1F);
				break;
			default:
				break;		
		}
		// Any in-place change modifyPerspective makes to these vectors is included in the matrix
		// built next.
		this.modifyPerspective(rotation, translation, scale, cameraTransformType);
		TransformationMatrix transformationMatrix = this.getTransformationMatrix(rotation, translation, scale);
		// mat stays unchanged when the final transform is identity.
		if(!transformationMatrix.isIdentity()) {
			transformationMatrix.push(mat);
		}
		return this.getBakedModel();
	 }

	/**
	 * Supplies the shared static run keyframes to the base class.
	 */
	@Override
	protected ArrayList<Animation> getRunAnimation() {
		return RUN_ANIMATION;
	}

	@Override
	protected ArrayList<Animation> getReloadAnimation() {
		return RELOAD_ANIMATION;
	}

}
