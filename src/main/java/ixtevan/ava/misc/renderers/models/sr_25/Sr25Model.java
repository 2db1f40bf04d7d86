/*
 * Draws the sr_25 gun item as its base model plus two separately loaded parts, a magazine and a
 * slide, and defines keyframe poses for holding, aiming, running and reloading. For an unsided
 * quad request, the base quads are copied and the magazine and slide quads are appended. Each part
 * is offset by the reload progress in this.reload, using translate helpers inherited from
 * ModifiedGunModel. handlePerspective picks a fixed transform for each display type, lets
 * modifyPerspective adjust it and pushes the result onto the matrix stack. addSpecialModels
 * registers the two part locations with Forge's model loader.
 */
package ixtevan.ava.misc.renderers.models.sr_25;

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

public class Sr25Model extends ModifiedGunModel {
    /**
     * Base first-person pose (rotation, translation, scale). RELOAD_ANIMATION starts and ends on
     * it, and handlePerspective uses it for both first-person hands.
     */
    private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(new Vector3f(-3.0F, 0.0F, 0.0F), new Vector3f(-4.25F, 4.5F, 3.5F), new Vector3f(1.1F, 1.0F, 0.5F));

    /**
     * Every running pose shares this rotation and scale, so only the translation changes while
     * running: x goes -12.5, -13.0, -13.5 and back, and y dips from 2.75 to 2.25 at frames 3 and
     * 9.
     */
    private static final float[] RUN_ROTATION = new float[]{-30.0F, 50.0F, 30.0F};
    private static final float[] RUN_SCALE = new float[]{0.85F, 1.0F, 1.0F};
    private static final Perspective RUN_1 = new Perspective(RUN_ROTATION, new float[]{-12.5F, 2.75F, 4.25F}, RUN_SCALE);
    private static final Perspective RUN_2 = new Perspective(RUN_ROTATION, new float[]{-13.0F, 2.25F, 4.25F}, RUN_SCALE);
    /**
     * The keyframes mirror around frame 6 and end on RUN_1, the pose they start with, so repeating
     * the list from frame 0 has no jump.
     */
    protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>() {{
        this.add(new Animation(0, RUN_1));
        this.add(new Animation(3, RUN_2));
        this.add(new Animation(6, new Perspective(RUN_ROTATION, new float[]{-13.5F, 2.75F, 4.25F}, RUN_SCALE)));
        this.add(new Animation(9, RUN_2));
        this.add(new Animation(12, RUN_1));
    }};
    private static final Perspective RELOAD_1 = new Perspective(new float[]{13.0F, -20.0F, -17.0F}, new float[]{-2.75F, 5.5F, 3.25F}, new float[]{1.0F, 1.0F, 0.75F});
    private static final Perspective RELOAD_2 = new Perspective(new float[]{13.0F, -20.0F, -37.0F}, new float[]{-2.75F, 5.5F, 3.25F}, new float[]{1.0F, 1.0F, 0.75F});
    private static final Perspective RELOAD_3 = new Perspective(new float[]{-9.0F, 0.0F, 11.0F}, new float[]{-5.25F, 3.5F, 3.25F}, new float[]{1.0F, 1.0F, 0.5F});
    /**
     * The pose moves to RELOAD_1 by 3 and stays there until 12, then to RELOAD_2 by 14 (only the
     * third rotation changes, -17 to -37) until 20, then to RELOAD_3 from 26 to 30, and back to
     * ORIGINAL_FP_RIGHT by 34. The magazine windows (3 to 15) and slide windows (27 to 35) in the
     * quad methods are timed against these numbers, so shifting one means shifting the other.
     */
    protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>() {{
        this.add(new Animation(0, ORIGINAL_FP_RIGHT));
        this.add(new Animation(3, RELOAD_1));
        this.add(new Animation(12, RELOAD_1));
        this.add(new Animation(14, RELOAD_2));
        this.add(new Animation(20, RELOAD_2));
        this.add(new Animation(26, RELOAD_3));
        this.add(new Animation(30, RELOAD_3));
        this.add(new Animation(34, ORIGINAL_FP_RIGHT));
        this.add(new Animation(35, ORIGINAL_FP_RIGHT));
    }};

    private static final Perspective LEFT_HAND_ORIGINAL_FP = new Perspective(new float[]{20F, 0F, 30F}, new float[]{-0.4F, -0.65F, -0.15F}, new float[]{1.0F, 1.0F, 1.0F});
    private static final Perspective LEFT_HAND_RELOADING_FP = new Perspective(new float[]{20F, 0F, 30F}, new float[]{-0.4F, 0F, 0F}, new float[]{1.0F, 1.0F, 1.0F});
    /**
     * Both left-hand poses share rotation and scale. Between 16 and 18, and back between 30 and
     * 32, only the translation y and z change, from -0.65 and -0.15 to 0, after the magazine
     * windows end at 15.
     */
    public static final ArrayList<Animation> LEFT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>() {{
        this.add(new Animation(0, LEFT_HAND_ORIGINAL_FP));
        this.add(new Animation(16, LEFT_HAND_ORIGINAL_FP));
        this.add(new Animation(18, LEFT_HAND_RELOADING_FP));
        this.add(new Animation(30, LEFT_HAND_RELOADING_FP));
        this.add(new Animation(32, LEFT_HAND_ORIGINAL_FP));
        this.add(new Animation(35, LEFT_HAND_ORIGINAL_FP));
    }};
    private static final Perspective RIGHT_HAND_ORIGINAL_FP = new Perspective(new float[]{10F, 0F, 0F}, new float[]{-0.05F, -0.5F, -0.3F}, new float[]{0.45F, 0.45F, 1.0F});
    private static final Perspective RIGHT_HAND_RELOADING_FP = new Perspective(new float[]{10F, 0F, 0F}, new float[]{-0.025F, -0.35F, -0.25F}, new float[]{0.45F, 0.45F, 1.0F});
    /**
     * The right hand stays in its original pose through 18, reaches the reloading pose by 22 and
     * returns only at 35, the last frame of all three reload lists.
     */
    public static final ArrayList<Animation> RIGHT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>() {{
        this.add(new Animation(0, RIGHT_HAND_ORIGINAL_FP));
        this.add(new Animation(14, RIGHT_HAND_ORIGINAL_FP));
        this.add(new Animation(18, RIGHT_HAND_ORIGINAL_FP));
        this.add(new Animation(22, RIGHT_HAND_RELOADING_FP));
        this.add(new Animation(35, RIGHT_HAND_ORIGINAL_FP));
    }};
    /**
     * Aiming keeps the first-person scale but moves x from -4.25 to -9.0 and y from 4.5 to 5.5.
     */
    private static final Perspective AIMING = new Perspective(fArr(0.0F), new float[]{-9.0F, 5.5F, 3.5F}, new float[]{1.1F, 1.0F, 0.5F});

    /**
     * Inventory-variant locations of the two part models, registered through addSpecialModels so
     * that get can find baked models for them.
     */
    public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:sr_25/sr_25_magazine#inventory");
    public static final ModelResourceLocation SLIDE = new ModelResourceLocation("ava:sr_25/sr_25_slide#inventory");


    public Sr25Model(IBakedModel origin, ItemStack stack, @Nullable ClientWorld world, @Nullable LivingEntity livingEntity) {
        super(origin, stack, world, livingEntity);
    }

    @Override
    public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand) {
        // Copying into a new list means appending parts never touches the list the origin model
        // returned. A non-null side returns only the base quads, so the magazine and slide are
        // added only in the unsided pass.
        List<BakedQuad> quads = new ArrayList<>(origin.func_200117_a(state, side, rand));
        if (side != null) return quads;
        quads.addAll(this.getMagazineQuads());
        quads.addAll(this.getSlideQuads());
        return quads;
    }

    @Override
    protected ModelResourceLocation getFireModel() {
        return null;
    }

    protected List<BakedQuad> getSlideQuads() {
        return get(this.getSlide(), (newQuad) -> {
            // translateQuadTo is tried first, with distance 1.5 and SOUTH over reload 27 to 31.
            // Only when it returns false is translateQuadFrom tried, with NORTH over 31 to 35.
            if (!this.translateQuadTo(newQuad, 1.5F, this.reload, 27, 31, Direction.SOUTH)) {
                this.translateQuadFrom(newQuad, 1.5F, this.reload, 31, 35, Direction.NORTH);
            }

        });
    }

    protected ModelResourceLocation getSlide() {
        return SLIDE;
    }

    protected ModelResourceLocation getMagazine() {
        return MAGAZINE;
    }

    @Override
    public Perspective getAimingPosition() {
        return AIMING;
    }


    protected List<BakedQuad> getMagazineQuads() {
        return get(this.getMagazine(), (newQuad) -> {
            // Three windows are chained by short-circuit, all with distance 3.0: 3 to 8 DOWN via
            // translateQuadTo, 8 to 10 UP via translateQuad, and 10 to 15 UP via
            // translateQuadFrom. A later call runs only when every earlier one returned false.
            if (!this.translateQuadTo(newQuad, 3.0F, this.reload, 3, 8, Direction.DOWN) && !this.translateQuad(newQuad, 3.0F, this.reload, 8, 10, Direction.UP)) {
                this.translateQuadFrom(newQuad, 3.0F, this.reload, 10, 15, Direction.UP);
            }

        });
    }

    public static void addSpecialModels() {
        // Forge's addSpecialModel has the loader load and bake these locations even though no item
        // points at them.
        ModelLoader.addSpecialModel(MAGAZINE);
        ModelLoader.addSpecialModel(SLIDE);
    }

    public IBakedModel handlePerspective(ItemCameraTransforms.TransformType type, MatrixStack mat) {
        Vector3f rotation = new Vector3f(0, 0, 0);
        Vector3f translation = new Vector3f(0, 0, 0);
        Vector3f scale = new Vector3f(1, 1, 1);
        // Values not assigned in a case keep the neutral defaults above. GUI keeps zero
        // translation, FIXED keeps unit scale, and types not listed get no change before
        // modifyPerspective.
        switch (type) {
            case FIRST_PERSON_LEFT_HAND:
            case FIRST_PERSON_RIGHT_HAND:
                rotation = ORIGINAL_FP_RIGHT.rotation.func_229195_e_();
                translation = ORIGINAL_FP_RIGHT.translation.func_229195_e_();
                scale = ORIGINAL_FP_RIGHT.scale.func_229195_e_();
                break;
            case THIRD_PERSON_LEFT_HAND:
            case THIRD_PERSON_RIGHT_HAND:
                rotation = new Vector3f(70, 0, 0);
                translation = new Vector3f(-2F, 3.75F, 6.25F);
                scale = this.v3f(1.0F);
                break;
            case GROUND:
                rotation = new Vector3f(0, 0, -90);
                translation = new Vector3f(0, -2.75F, 0);
                scale = this.v3f(0.75F);
                break;
            case GUI:
                rotation = new Vector3f(0, -90, 0);
                scale = this.v3f(0.45F);
                break;
            case FIXED:
                rotation = new Vector3f(0, -90, 0);
                translation = new Vector3f(0, 0, -0.75F);
                break;
            default:
        }
        // modifyPerspective gets the chosen vectors and the type before the matrix is built, so
        // any adjustment it makes is included. An identity matrix is not pushed, which leaves the
        // stack unchanged.
        this.modifyPerspective(rotation, translation, scale, type);
        TransformationMatrix transformationMatrix = this.getTransformationMatrix(rotation, translation, scale);
        if (!transformationMatrix.isIdentity()) transformationMatrix.push(mat);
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
