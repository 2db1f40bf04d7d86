/*
 * Builds the client-side baked model for one gun item by wrapping an original model and adding
 * separately loaded magazine, handle and fire part models to its general quad list. The part quads
 * are shifted through the inherited translateQuad helpers according to the inherited reload and
 * fire values. handlePerspective picks a fixed pose for each camera view, passes it through
 * modifyPerspective and pushes the resulting matrix. The static keyframe lists reach the base
 * class through getRunAnimation and getReloadAnimation, and addSpecialModels registers the three
 * part locations with Forge's ModelLoader.
 */
package ixtevan.ava.misc.renderers.models.mp5k;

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

public class Mp5kModel extends ModifiedGunModel
{
	/**
	 * Resting first-person pose; handlePerspective uses it for both first-person hands, and the
	 * reload keyframes start and end on it, so a reload finishes in the same pose it began in.
	 */
	private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(new Vector3f(2F, 5F, 0F), new Vector3f(-4.75F, 3.5F, 4.75F), new Vector3f(1F, 0.95F, 0.55F));
	/**
	 * Shared by every run keyframe, so only the translation differs between run poses.
	 */
	private static final float[] RUN_ROTATION = {-35F, 47F, 43F};
	private static final float[] RUN_SCALE = {0.7F, 0.7F, 0.7F};
	private static final Perspective RUN_1 = new Perspective(RUN_ROTATION, new float[] {-8F, 4F, 6.5F}, RUN_SCALE);
	private static final Perspective RUN_2 = new Perspective(RUN_ROTATION, new float[] {-8.5F, 3.5F, 6.5F}, RUN_SCALE);
	/**
	 * Run keyframes with ascending first arguments 0 to 12. The list is symmetric (RUN_1, RUN_2,
	 * middle pose, RUN_2, RUN_1), so the last pose equals the first and the cycle can restart
	 * without a jump.
	 */
	protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>() {{
		add(new Animation(0, RUN_1));
		add(new Animation(3, RUN_2));
		add(new Animation(6, new Perspective(RUN_ROTATION, new float[] {-9.25F, 4F, 6.5F}, RUN_SCALE)));
		add(new Animation(9, RUN_2));
		add(new Animation(12, RUN_1));	
	}};
	private static final float[] RELOAD_SCALE = {0.7F, 0.8F, 0.4F};
	private static final Perspective RELOAD_1 = new Perspective(new float[] {43F, 2F, -42F}, new float[] {-2.75F, 5.75F, 5.5F}, RELOAD_SCALE);
	private static final Perspective RELOAD_2 = new Perspective(new float[] {15F, 2F, -3F}, new float[] {-3.5F, 4.75F, 5.75F}, RELOAD_SCALE);
	/**
	 * Reload keyframes from 0 to 35. The equal poses at 4 and 20 and at 25 and 30 give the same
	 * pose at both ends of those spans, while the gun moves between ORIGINAL_FP_RIGHT, RELOAD_1
	 * and RELOAD_2 in between.
	 */
	protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>() {{
		add(new Animation(0, ORIGINAL_FP_RIGHT));
		add(new Animation(4, RELOAD_1));
		add(new Animation(20, RELOAD_1));
		add(new Animation(25, RELOAD_2));
		add(new Animation(30, RELOAD_2));
		add(new Animation(35, ORIGINAL_FP_RIGHT));
	}};
	private static final Perspective LEFT_HAND_ORIGINAL_FP = new Perspective(new float[] {0F, 0F, 40F}, new float[] {0.15F, -0.6F, 0F}, new float[] {0.5F, 1F, 0.5F});
	private static final Perspective LEFT_HAND_RELOADING_FP = new Perspective(new float[] {0F, 0F, 40F}, new float[] {0.15F, -0.4F, -0.2F}, new float[] {0.5F, 1F, 0.5F});
	private static final Perspective LEFT_HAND_RELOADING_2_FP = new Perspective(new float[] {-40F, 0F, 40F}, new float[] {0F, -0.25F, 0.1F}, new float[] {0.5F, 1F, 0.5F});
	private static final Perspective LEFT_HAND_RELOADING_3_FP = new Perspective(new float[] {-40F, 0F, 40F}, new float[] {0F, -0.3F, 0.1F}, new float[] {0.5F, 1F, 0.5F});
	
	/**
	 * Public left-hand reload keyframes that no method in this class returns. They cover the same
	 * 0 to 35 span as RELOAD_ANIMATION, with pose changes landing at 6, 10, 18, 24, 28 and 32.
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
	 * Aiming pose returned by getAimingPosition; its scale values equal those of
	 * ORIGINAL_FP_RIGHT.
	 */
	private static final Perspective AIMING = new Perspective(fArr(0), new float[] {-9F, 4.837F, 10F}, new float[] {1F, 0.95F, 0.55F});
	/**
	 * The getters and addSpecialModels use these same constants, so renaming one path here changes
	 * both what is registered and what is drawn.
	 */
	public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:mp5k/mp5k_magazine#inventory");
	public static final ModelResourceLocation HANDLE = new ModelResourceLocation("ava:mp5k/mp5k_handle#inventory");
	public static final ModelResourceLocation FIRE = new ModelResourceLocation("ava:mp5k/mp5k_fire#inventory");
	
	public Mp5kModel(IBakedModel origin, ItemStack stack, @Nullable ClientWorld world, @Nullable LivingEntity entity) {
		super(origin, stack, world, entity);
	}

	@Override
	public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand) {
    	// Copies the original quads into a new list, so the additions below never modify the list
    	// that origin returned.
    	List<BakedQuad> quads = new ArrayList<>(this.origin.func_200117_a(state, side, rand));
    	// Face-specific requests get only the original quads. The part quads go solely into the
    	// null-side (general) list, so each is emitted once rather than again for every face
    	// request.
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

	@Override
	public Perspective getAimingPosition() {
		return AIMING;
	}
	
	@Override
	protected ModelResourceLocation getFireModel() {
		return FIRE;
	}
	
	/**
	 * Moves the handle quads by 2 units. If the call for reload window 25 to 31 toward SOUTH
	 * returns false, the 31 to 33 call toward NORTH runs instead. If it returns true, a further
	 * SOUTH shift driven by the fire value, from 1 with no upper bound, is applied.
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
	 * Moves the magazine in three reload windows, 6 to 11, 11 to 15 and 15 to 20, each pairing a
	 * 6-unit vertical shift with a 3.5-unit horizontal one. The else-if chain applies at most one
	 * pair per quad, and the horizontal call of a pair runs only when its vertical call returned
	 * true.
	 */
	protected List<BakedQuad> getMagazineQuads() {
		return this.get(this.getMagazine(), (newQuad) -> {
			if(this.translateQuadTo(newQuad, 6F, this.reload, 6, 11, Direction.DOWN)) {
				this.translateQuadTo(newQuad, 3.5F, this.reload, 6, 11, Direction.SOUTH);
			}
			else if(this.translateQuad(newQuad, 6F, this.reload, 11, 15, Direction.DOWN)) {
				this.translateQuad(newQuad, 3.5F, this.reload, 11, 15, Direction.SOUTH);
			}
			else if(this.translateQuadFrom(newQuad, 6F, this.reload, 15, 20, Direction.UP)) {
				this.translateQuadFrom(newQuad, 3.5F, this.reload, 15, 20, Direction.NORTH);
			}
		});
	}
	
	/**
	 * Registers the three part locations with Forge's ModelLoader as extra models. getMagazine,
	 * getHandle and getFireModel return these same constants.
	 */
	public static void addSpecialModels() {
		ModelLoader.addSpecialModel(MAGAZINE);
		ModelLoader.addSpecialModel(HANDLE);
		ModelLoader.addSpecialModel(FIRE);
	}
	
    @SuppressWarnings("deprecation")
	public IBakedModel handlePerspective(ItemCameraTransforms.TransformType cameraTransformType, MatrixStack mat) {
		// Identity defaults: view types with no case below keep zero rotation, zero translation
		// and unit scale unless modifyPerspective changes them.
		Vector3f rotation = new Vector3f(0F, 0F, 0F);
		Vector3f translation = new Vector3f(0F, 0F, 0F);
		Vector3f scale = new Vector3f(1F, 1F, 1F);
		switch(cameraTransformType) {
			case THIRD_PERSON_LEFT_HAND:
			case THIRD_PERSON_RIGHT_HAND:
				rotation = new Vector3f(70F, 0F, 0F);
				translation = new Vector3f(-2F, 3.5F, 4.25F);
				scale = new Vector3f(1, 1F, 0.8F);
				break;
			// Both first-person hands share the right-hand resting pose.
			case FIRST_PERSON_LEFT_HAND:
			case FIRST_PERSON_RIGHT_HAND:
				rotation = ORIGINAL_FP_RIGHT.rotation.func_229195_e_();
				translation = ORIGINAL_FP_RIGHT.translation.func_229195_e_();
				scale = ORIGINAL_FP_RIGHT.scale.func_229195_e_();
				break;
			case GROUND:
				rotation = new Vector3f(0F, 0F, 90F);
				translation = new Vector3f(0F, -3F, -0.75F);
				scale = new Vector3f(0.55F, 0.55F, 0.5F);
				break;
			case GUI:
				rotation = new Vector3f(0F, -90F, 0F);
				translation = new Vector3f(0.5F, 0F, 0F);
				scale = new Vector3f(0.55F, 0.55F, 0.45F);
				break;
			case FIXED:
				rotation = new Vector3f(0F, -90F, 0F);
				translation = new Vector3f(1.5F, 0F, -1.5F);
				scale = new Vector3f(1.25F, 1.25F, 1.15F);
				break;
			default:
				break;		
		}
		// The vectors go to modifyPerspective before the matrix is built, so any in-place change
		// it makes to them ends up in the matrix.
		this.modifyPerspective(rotation, translation, scale, cameraTransformType);
		TransformationMatrix transformationMatrix = this.getTransformationMatrix(rotation, translation, scale);
		// When the combined transform is identity, mat is left unchanged.
		if(!transformationMatrix.isIdentity()) {
			transformationMatrix.push(mat);
		}
		return this.getBakedModel();
	 }

	/**
	 * Hands the shared static run keyframes to the base class; the same list instance is returned
	 * on every call.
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
