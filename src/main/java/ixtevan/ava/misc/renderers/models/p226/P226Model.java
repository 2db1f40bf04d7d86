/*
 * Builds this gun's item model from the origin model plus three extra parts: a magazine, a slide
 * and a fire model. The parts are appended as quads and moved according to the inherited fire and
 * reload counters. Static pose tables, keyed by ascending int steps, describe running and
 * reloading. handlePerspective picks a base pose for each display type, lets modifyPerspective
 * adjust it, and pushes the result onto the matrix stack. addSpecialModels registers the three
 * part locations with Forge's ModelLoader as extra models to load.
 */
package ixtevan.ava.misc.renderers.models.p226;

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

public class P226Model extends ModifiedGunModel {
    /**
     * Every run key shares this rotation and the 1.5 scale, so only the translation moves during
     * the cycle.
     */
    private static final float[] RUN_ROTATION = {55,-13,20};
    private static final float[] RUN_SCALE = fArr(1.5F);
    private static final Perspective RUN_1  = new Perspective(RUN_ROTATION, new float[]{0.25F,5.0F,1.5F},RUN_SCALE);
    private static final Perspective RUN_2  = new Perspective(RUN_ROTATION, new float[]{0.75F,3.75F,1.5F},RUN_SCALE);
    /**
     * Keys 0, 3, 6, 9 and 12 form a symmetric cycle. Steps 0 and 12 both use RUN_1 and steps 3 and
     * 9 both use RUN_2, so the pose at 12 equals the pose at 0. Step 6 is the extreme, with x at
     * 1.25.
     */
    protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>(){{
        add(new Animation(0,RUN_1));
        add(new Animation(3,RUN_2));
        add(new Animation(6,new Perspective(RUN_ROTATION, new float[]{1.25F,5.0F,1.5F},RUN_SCALE)));
        add(new Animation(9,RUN_2));
        add(new Animation(12,RUN_1));
    }};

    /**
     * This is the idle first-person pose. handlePerspective starts both first-person hands from
     * it, and the reload table begins and ends on it.
     */
    private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(new Vector3f(0,-13,0),new Vector3f(-2F,3.5F,1.5F), new Vector3f(1.5F,1.5F,1.5F));

    private static final float[] RELOAD_ROTATION = {31,-13,-45};
    private static final float[] RELOAD_TRANSLATE = {0,6.5F,1.5F};
    private static final float[] RELOAD_SCALE = fArr(1.5F);
    private static final Perspective RELOAD  = new Perspective(RELOAD_ROTATION, RELOAD_TRANSLATE,RELOAD_SCALE);
    /**
     * Moves from idle at 0 to RELOAD at 5 and holds RELOAD until 25, since both of those keys use
     * the same object. It returns to idle at 30.
     */
    protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>(){{
        add(new Animation(0,ORIGINAL_FP_RIGHT));
        add(new Animation(5,RELOAD));
        add(new Animation(25,RELOAD));
        add(new Animation(30,ORIGINAL_FP_RIGHT));
    }};

    //First-person
    private static final Perspective RIGHT_HAND_ORIGINAL_FP = new Perspective(fArr(0), new float[]{0,-0.5F,0},new float[]{1,1,1});
    private static final Perspective RIGHT_HAND_RELOADING_FP = new Perspective(new float[]{-35,45,0}, new float[]{-0.15F,-0.45F,-0.1F},fArr(0.85F));
    /**
     * Uses the same keys (0, 5, 25, 30) as RELOAD_ANIMATION, so the right hand holds its reloading
     * pose over the same span in which the gun holds RELOAD.
     */
    public static final ArrayList<Animation> RIGHT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>(){{
        add(new Animation(0,RIGHT_HAND_ORIGINAL_FP));
        add(new Animation(5,RIGHT_HAND_RELOADING_FP));
        add(new Animation(25,RIGHT_HAND_RELOADING_FP));
        add(new Animation(30,RIGHT_HAND_ORIGINAL_FP));
    }};

    private static final float[] LEFT_HAND_RUN_ROTATION = {-45,0,30};
    private static final Perspective LEFT_HAND_RUN_FP_1 = new Perspective(LEFT_HAND_RUN_ROTATION, new float[]{-0.7F,-0.05F,0.55F},ONE_A);
    private static final Perspective LEFT_HAND_RUN_FP_2 = new Perspective(LEFT_HAND_RUN_ROTATION, new float[]{-0.75F,-0.05F,0.6F},ONE_A);
    /**
     * Follows the same symmetric 0 to 12 cycle as RUN_ANIMATION, but only x changes: -0.7, then
     * -0.75, then -0.8 at step 6, and back.
     */
    public static final ArrayList<Animation> LEFT_HAND_RUN_ANIMATION_FP = new ArrayList<Animation>(){{
        add(new Animation(0,LEFT_HAND_RUN_FP_1));
        add(new Animation(3,LEFT_HAND_RUN_FP_2));
        add(new Animation(6,new Perspective(LEFT_HAND_RUN_ROTATION, new float[]{-0.8F,-0.05F,0.55F},ONE_A)));
        add(new Animation(9,LEFT_HAND_RUN_FP_2));
        add(new Animation(12,LEFT_HAND_RUN_FP_1));
    }};

    private static final float[] RIGHT_HAND_RUN_ROTATION = {-50,-15,0};
    private static final Perspective RIGHT_HAND_RUN_FP_1 = new Perspective(RIGHT_HAND_RUN_ROTATION, new float[]{-0.25F,0.15F,0.6F},ONE_A);
    private static final Perspective RIGHT_HAND_RUN_FP_2 = new Perspective(RIGHT_HAND_RUN_ROTATION, new float[]{-0.3F,0.15F,0.65F},ONE_A);

    /**
     * Mirrors the left-hand cycle, with x going -0.25, -0.3, -0.35 and back while the z
     * translation alternates between 0.6 and 0.65.
     */
    public static final ArrayList<Animation> RIGHT_HAND_RUN_ANIMATION_FP = new ArrayList<Animation>(){{
        add(new Animation(0,RIGHT_HAND_RUN_FP_1));
        add(new Animation(3,RIGHT_HAND_RUN_FP_2));
        add(new Animation(6,new Perspective(RIGHT_HAND_RUN_ROTATION, new float[]{-0.35F,0.15F,0.6F},ONE_A)));
        add(new Animation(9,RIGHT_HAND_RUN_FP_2));
        add(new Animation(12,RIGHT_HAND_RUN_FP_1));
    }};

    /**
     * These are the part locations registered in addSpecialModels. getMagazine, getSlide and
     * getFireModel return them.
     */
    public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:p226/p226_magazine#inventory");
    public static final ModelResourceLocation SLIDE = new ModelResourceLocation("ava:p226/p226_slide#inventory");
    public static final ModelResourceLocation FIRE = new ModelResourceLocation("ava:p226/p226_fire#inventory");

    public P226Model(IBakedModel origin, ItemStack stack, @Nullable ClientWorld world, @Nullable LivingEntity entity) {
        super(origin,stack,world,entity);
    }

    @Override
    public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand) {
        // Copying the origin quads into a new list means that appending the parts leaves the
        // origin's own list unchanged.
        List<BakedQuad> quads = new ArrayList<>(origin.func_200117_a(state,side,rand));
        // A non-null side returns only the origin quads, because that branch exits before the
        // magazine line. The fire, slide and magazine quads are therefore added only on the
        // null-side request.
        if(side != null) {
            return quads;
        } else {
            quads.addAll(getFireQuads(state,rand));
            quads.addAll(getSlideQuads());
        }
        quads.addAll(getMagazineQuads());
        return quads;
    }

    protected ModelResourceLocation getMagazine() {
        return MAGAZINE;
    }

    protected ModelResourceLocation getSlide() {
        return SLIDE;
    }

    @Override
    protected ModelResourceLocation getFireModel() {
        return FIRE;
    }

    protected List<BakedQuad> getSlideQuads() {
        return get(getSlide() , (newQuad) -> {
            // The slide is shifted 2 south while fire is nonzero or reload lies strictly between 0
            // and 25. The translateQuadFrom call then moves it north by 2 over the reload window
            // 25 to 31.
            if ((fire != 0 || reload > 0 && reload < 25))
                translateQuad(newQuad, Direction.SOUTH, 2F);
            translateQuadFrom(newQuad,2F, reload, 25, 31, Direction.NORTH);
        });
    }

    protected List<BakedQuad> getMagazineQuads() {
        return get(getMagazine(), (newQuad) -> {
            // Over reload 5 to 15, the magazine drops 5 down, and its 2-unit south step runs only
            // when the down step returns true. Failing that, it is moved back up and north over 15
            // to 25 under the same rule. The last argument to get is true only while reload is
            // strictly between 5 and 25.
            if (translateQuadTo(newQuad, 5F, reload, 5, 15, Direction.DOWN))
                translateQuadTo(newQuad, 2F, reload, 5,15,Direction.SOUTH);
            else if (translateQuadFrom(newQuad, 5F, reload, 15, 25, Direction.UP))
                translateQuadFrom(newQuad, 2F, reload, 15,25,Direction.NORTH);
        },reload > 5 && reload < 25);
    }

    /**
     * Adds the three part locations to Forge's ModelLoader as special models, so that they are
     * loaded alongside the item models.
     */
    public static void addSpecialModels() {
        ModelLoader.addSpecialModel(MAGAZINE);
        ModelLoader.addSpecialModel(SLIDE);
        ModelLoader.addSpecialModel(FIRE);
    }

    /**
     * Each listed display type sets a base rotation, translation and scale. Types that the switch
     * does not name keep zero rotation, zero translation and the initial scale.
     */
    public IBakedModel handlePerspective(ItemCameraTransforms.TransformType type, MatrixStack mat){
        Vector3f rotation = new Vector3f(0,0,0);
        Vector3f translation = new Vector3f(0,0,0);
        Vector3f scale = ONE_V.func_229195_e_();

        switch (type){
            case THIRD_PERSON_RIGHT_HAND:
            case THIRD_PERSON_LEFT_HAND:
                rotation = new Vector3f(70,0,0);
                translation = new Vector3f(0,1,3);
                scale = v3f(1.65F);
                break;
            case FIRST_PERSON_RIGHT_HAND:
            case FIRST_PERSON_LEFT_HAND:
                // Both first-person hands start from ORIGINAL_FP_RIGHT, which is the same pose the
                // reload table begins and ends on.
                rotation = ORIGINAL_FP_RIGHT.rotation.func_229195_e_();
                translation = ORIGINAL_FP_RIGHT.translation.func_229195_e_();
                scale = ORIGINAL_FP_RIGHT.scale.func_229195_e_();
                break;
            case GROUND:
                rotation = new Vector3f(0,0,-90);
                break;
            case GUI:
                rotation = new Vector3f(0,-90,0);
                translation = new Vector3f(-1,1,0);
                scale = v3f(1.25F);
                break;
            case FIXED:
                rotation = new Vector3f(0,-90,0);
                translation = new Vector3f(-1,1.25F,0);
                scale = v3f(2);
        }

        // modifyPerspective receives these vectors before the matrix is built, so any change it
        // makes reaches the pushed transform.
        modifyPerspective(rotation,translation,scale,type);

        TransformationMatrix transformationMatrix = getTransformationMatrix(rotation,translation,scale);
        // An identity matrix is not pushed, which leaves the stack exactly as it was passed in.
        if(!transformationMatrix.isIdentity()){
            transformationMatrix.push(mat);
        }
        return getBakedModel();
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
