/*
 * Builds this gun's item model from the origin model plus two extra parts, a bullet and a forearm.
 * Their quads are shifted by the inherited reload and fire counters. Static pose tables, keyed by
 * ascending int steps, cover running, reloading and firing. handlePerspective sets a base pose for
 * each display type. This class's modifyPerspective then replaces the first-person pose with the
 * fire table while fire is nonzero, before deferring to the parent's overload. Because
 * getFireModel returns null, only the bullet and forearm are appended. addSpecialModels registers
 * both part locations with Forge's ModelLoader.
 */
package ixtevan.ava.misc.renderers.models.remington870;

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

public class Reminton870Model extends ModifiedGunModel {
    /**
     * The rotation and the 0.25 scale are shared by every run key, so only the translation
     * changes.
     */
    private static final float[] RUN_ROTATION = {45,83,-10};
    private static final float[] RUN_SCALE = {0.25F,0.25F,0.25F};
    private static final Perspective RUN_1  = new Perspective(RUN_ROTATION, new float[]{-8.5F,7.75F,10F},RUN_SCALE);
    private static final Perspective RUN_2  = new Perspective(RUN_ROTATION, new float[]{-8.75F,7.5F,10F},RUN_SCALE);
    /**
     * Forms a symmetric cycle over steps 0 to 12. RUN_1 sits at both ends and RUN_2 at steps 3 and
     * 9, while step 6 pushes x to -9 and returns y to 7.75.
     */
    protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>(){{
        add(new Animation(0,RUN_1));
        add(new Animation(3,RUN_2));
        add(new Animation(6,new Perspective(RUN_ROTATION, new float[]{-9,7.75F,10F},RUN_SCALE)));
        add(new Animation(9,RUN_2));
        add(new Animation(12,RUN_1));
    }};

    /**
     * This is the first-person base pose for both hands in handlePerspective, and also the last
     * key of FIRE_ANIMATION.
     */
    private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(new Vector3f(-3,3,0),new Vector3f(-6.25F,5.75F,4.5F), new Vector3f(1,1.05F,0.5F));

    private static final float[] RELOAD_TRANSLATE = {-4,8.25F,3.75F};
    private static final float[] RELOAD_SCALE = {0.85F,1.05F,1};

    /**
     * The two reload poses share their scale. They differ in rotation (x 61 against 55, z -24
     * against -1) and in x translation (-4 against -4.25).
     */
    private static final Perspective RELOAD_1 = new Perspective(new float[]{61,8,-24},RELOAD_TRANSLATE,RELOAD_SCALE);
    private static final Perspective RELOAD_2 = new Perspective(new float[]{55,8,-1},new float[]{-4.25F,8.25F,3.75F},RELOAD_SCALE);

    /**
     * Starts at RELOAD_1, moves to RELOAD_2 at 16 and returns to RELOAD_1 at 19. No key uses
     * ORIGINAL_FP_RIGHT.
     */
    protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>(){{
        add(new Animation(0,RELOAD_1));
        add(new Animation(16,RELOAD_2));
        add(new Animation(19,RELOAD_1));
    }};

    private static final Perspective FIRE_1 = new Perspective(new float[]{26,-3,-3},new float[]{-5.25F,7.75F,6},new float[]{0.85F,1.05F,0.65F});
    private static final Perspective FIRE_2 = new Perspective(new float[]{30,-3,-3},new float[]{-5.25F,7.75F,6.25F},new float[]{0.85F,1.05F,0.65F});

    /**
     * modifyPerspective reads this table while fire is nonzero. Its last key, 9, is
     * ORIGINAL_FP_RIGHT, so the fire motion ends on the idle first-person pose.
     */
    protected static final ArrayList<Animation> FIRE_ANIMATION = new ArrayList<Animation>(){{
        add(new Animation(0,FIRE_1));
        add(new Animation(5,FIRE_2));
        add(new Animation(9,ORIGINAL_FP_RIGHT));
    }};

    //First person
    private static final float[] LEFT_HAND_RUN_ROTATION = {0,-10,-45};
    private static final float[] LEFT_HAND_RUN_SCALE = {0.35F,0.45F,1};
    private static final Perspective LEFT_HAND_RUN_FP_1 = new Perspective(LEFT_HAND_RUN_ROTATION, new float[]{-0.1F,-0.05F,-0.25F},LEFT_HAND_RUN_SCALE);
    private static final Perspective LEFT_HAND_RUN_FP_2 = new Perspective(LEFT_HAND_RUN_ROTATION, new float[]{-0.05F,-0.05F,-0.2F},LEFT_HAND_RUN_SCALE);

    /**
     * Follows a symmetric 0 to 12 cycle like RUN_ANIMATION. Only x and z translation change,
     * reaching x 0 at step 6.
     */
    public static final ArrayList<Animation> LEFT_HAND_RUN_ANIMATION_FP = new ArrayList<Animation>(){{
        add(new Animation(0,LEFT_HAND_RUN_FP_1));
        add(new Animation(3,LEFT_HAND_RUN_FP_2));
        add(new Animation(6,new Perspective(LEFT_HAND_RUN_ROTATION, new float[]{0,-0.05F,-0.25F},LEFT_HAND_RUN_SCALE)));
        add(new Animation(9,LEFT_HAND_RUN_FP_2));
        add(new Animation(12,LEFT_HAND_RUN_FP_1));
    }};

    private static final Perspective LEFT_HAND_ORIGINAL_FP = new Perspective(new float[]{10,0,35},new float[]{0.25F,-0.65F,0},new float[]{0.5F,1,0.5F});
    private static final Perspective LEFT_HAND_RELOADING_FP = new Perspective(new float[]{10,0,35},new float[]{-0.15F,-0.35F,-0.25F},new float[]{0.5F,1,0.5F});

    /**
     * Keys 0, 8 and 19 leave the left hand idle at both ends. Key 19 is also the last key of
     * RELOAD_ANIMATION.
     */
    public static final ArrayList<Animation> LEFT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>(){{
        add(new Animation(0,LEFT_HAND_ORIGINAL_FP));
        add(new Animation(8,LEFT_HAND_RELOADING_FP));
        add(new Animation(19,LEFT_HAND_ORIGINAL_FP));
    }};

    /**
     * These part locations are registered in addSpecialModels and read through getBullet and
     * getForearm.
     */
    public static final ModelResourceLocation BULLET = new ModelResourceLocation("ava:remington870/remington870_bullet#inventory");
    public static final ModelResourceLocation FOREARM = new ModelResourceLocation("ava:remington870/remington870_forearm#inventory");

    public Reminton870Model(IBakedModel origin, ItemStack stack, @Nullable ClientWorld world, @Nullable LivingEntity entity) {
        super(origin,stack,world,entity);
    }

    @Override
    public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand) {
        // The origin quads are copied into a new list. A non-null side gets only those quads, so
        // the bullet and forearm are appended only on the null-side request.
        List<BakedQuad> quads = new ArrayList<>(origin.func_200117_a(state,side,rand));
        if(side != null) {
            return quads;
        }
        quads.addAll(getBulletQuads());
        quads.addAll(getForearmQuads());
        return quads;
    }

    protected ModelResourceLocation getBullet() {
        return BULLET;
    }

    protected ModelResourceLocation getForearm() {
        return FOREARM;
    }

    @Override
    protected ModelResourceLocation getFireModel() {
        // Returns null, and this class's func_200117_a adds no fire quads.
        return null;
    }

    protected List<BakedQuad> getForearmQuads() {
        // Over fire 2 to 7, the forearm moves 2 south. The north move over 7 to 12 runs only when
        // the south call returns false, so at most one of the two phases applies to each quad.
        return get(getForearm() , (newQuad) -> {
            if (!translateQuadTo(newQuad, 2F, fire, 2,7,Direction.SOUTH))
                translateQuadFrom(newQuad,2F, fire, 7,12, Direction.NORTH);
        });
    }

    protected List<BakedQuad> getBulletQuads() {
        // Over reload 3 to 10, the bullet rises 3.5, and it shifts 1 north only when that call
        // returns true. The last argument to get is the complement of the window: it is true below
        // 3 or from 10 up, and false at reload 5, for example.
        return get(getBullet(), (newQuad) -> {
            if (translateQuadFrom(newQuad, 3.5F, reload, 3, 10, Direction.UP))
                translateQuadFrom(newQuad, 1, reload, 3,10,Direction.NORTH);
        },reload < 3 || reload >= 10);
    }

    /**
     * Adds both part locations to Forge's ModelLoader as special models.
     */
    public static void addSpecialModels() {
        ModelLoader.addSpecialModel(BULLET);
        ModelLoader.addSpecialModel(FOREARM);
    }

    /**
     * Types outside the switch keep zero rotation, zero translation and unit scale.
     * modifyPerspective then adjusts the vectors, and the matrix is pushed only when it is not the
     * identity.
     */
    public IBakedModel handlePerspective(ItemCameraTransforms.TransformType type, MatrixStack mat){
        Vector3f rotation = new Vector3f(0,0,0);
        Vector3f translation = new Vector3f(0,0,0);
        Vector3f scale = new Vector3f(1,1,1);

        switch (type){
            case THIRD_PERSON_RIGHT_HAND:
            case THIRD_PERSON_LEFT_HAND:
                rotation = new Vector3f(70,0,0);
                translation = new Vector3f(-2,5.5F,4.75F);
                break;
            case FIRST_PERSON_RIGHT_HAND:
            case FIRST_PERSON_LEFT_HAND:
                // Both first-person hands start from ORIGINAL_FP_RIGHT. While fire is nonzero,
                // modifyPerspective overwrites these values with the fire pose.
                rotation = ORIGINAL_FP_RIGHT.rotation.func_229195_e_();
                translation = ORIGINAL_FP_RIGHT.translation.func_229195_e_();
                scale = ORIGINAL_FP_RIGHT.scale.func_229195_e_();
                break;
            case GROUND:
                rotation = new Vector3f(-180,0,90);
                scale = v3f(0.5F);
                break;
            case GUI:
                rotation = new Vector3f(0,-90,0);
                translation = new Vector3f(0.5F,0,0);
                scale = v3f(0.5F);
                break;
            case FIXED:
                rotation = new Vector3f(0,-90,0);
                translation = new Vector3f(0.25F,0.75F,0);
                scale = v3f(1.65F);
        }

        modifyPerspective(rotation,translation,scale,type);

        TransformationMatrix transformationMatrix = getTransformationMatrix(rotation,translation,scale);
        if(!transformationMatrix.isIdentity()){
            transformationMatrix.push(mat);
        }
        return getBakedModel();
    }

    /**
     * The vectors are changed in place with set, so the caller's rotation, translation and scale
     * hold the result when handlePerspective builds its matrix.
     */
    @Override
    public void modifyPerspective(Vector3f rotation, Vector3f translation, Vector3f scale, ItemCameraTransforms.TransformType type){
        // While firing, FIRE_ANIMATION replaces the first-person base pose.
        if(fire != 0 && (type == ItemCameraTransforms.TransformType.FIRST_PERSON_RIGHT_HAND || type == ItemCameraTransforms.TransformType.FIRST_PERSON_LEFT_HAND)){
            Perspective perspective = getPerspectiveInBetween(FIRE_ANIMATION, fire);
            rotation.set(perspective.getRotation());
            translation.set(perspective.getTranslation());
            scale.set(perspective.getScale());
        }
        // Whether or not the fire pose was applied, the parent's five-argument overload runs next
        // for every type, with false as its last argument.
        super.modifyPerspective(rotation,translation,scale,type,false);
    }

    @Override
    protected ArrayList<Animation> getRunAnimation(){
        return RUN_ANIMATION;
    }

    @Override
    protected ArrayList<Animation> getReloadAnimation(){
        return RELOAD_ANIMATION;
    }
}
