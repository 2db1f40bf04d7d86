/*
 * Builds this gun's item model with a fire part and a magazine whose quads are shifted by the
 * reload value inherited from ModifiedGunModel. handlePerspective sets a rotation, translation and
 * scale for each camera transform, hands them to modifyPerspective, then pushes the matrix. The
 * static Animation lists pair integer keys with poses. The run and reload lists reach the
 * superclass through the overrides, while the public left- and right-hand lists are exposed to
 * other code. The reload list starts and ends at ORIGINAL_FP_RIGHT, the first-person pose, and
 * finishes at key 35. Unlike FG42Model, there is no handle part, and fire quads are requested on
 * every null-side call.
 */
package ixtevan.ava.misc.renderers.models.fn_fnc;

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

public class FnfncModel extends ModifiedGunModel {
    private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(new Vector3f(1, 8, 0), new Vector3f(-3.25F, 4.25F, 2.5F), new Vector3f(1.25F, 1, 0.45F));
    //*---------------------RUN-----------------------*/
    private static final float[] RUN_ROTATION = new float[]{-27, 54, 35};
    private static final float[] RUN_SCALE = new float[]{0.8F, 1, 1};
    /**
     * Run poses share RUN_ROTATION and RUN_SCALE; only translation moves, with x going -12.25,
     * -12.75, -13.25 over keys 0, 3 and 6.
     */
    private static final Perspective RUN_1 = new Perspective(RUN_ROTATION, new float[]{-12.25F, 2.75F, 2F}, RUN_SCALE);
    private static final Perspective RUN_2 = new Perspective(RUN_ROTATION, new float[]{-12.75F, 2.25F, 2F}, RUN_SCALE);

    /**
     * Keys run 0 to 12 in steps of 3, and the cycle starts and ends on RUN_1.
     */
    protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>() {{
        add(new Animation(0, RUN_1));
        add(new Animation(3, RUN_2));
        add(new Animation(6, new Perspective(RUN_ROTATION, new float[]{-13.25F, 2.75F, 2F}, RUN_SCALE)));
        add(new Animation(9, RUN_2));
        add(new Animation(12, RUN_1));
    }};

    /*-------------RELOAD-------------*/

    protected static final float[] RELOAD_ROTATION = new float[]{39, 7, 28};
    /**
     * RELOAD_2 uses all three shared arrays. RELOAD_1 differs from it only in rotation ({26, 7,
     * -9}), and RELOAD_3 only in translation (y 5.25 to 4.25, z 1.75 to 2.75).
     */
    protected static final float[] RELOAD_TRANSLATION = new float[]{-2.75F, 5.25F, 1.75F};
    protected static final float[] RELOAD_SCALE = new float[]{1.25F, 1, 0.6F};

    private static final Perspective RELOAD_1 = new Perspective(new float[]{26, 7, -9}, RELOAD_TRANSLATION, RELOAD_SCALE);
    private static final Perspective RELOAD_2 = new Perspective(RELOAD_ROTATION, RELOAD_TRANSLATION, RELOAD_SCALE);
    private static final Perspective RELOAD_3 = new Perspective(RELOAD_ROTATION, new float[]{-2.75F, 4.25F, 2.75F}, RELOAD_SCALE);

    /**
     * RELOAD_1 is held from key 3 to 20, which covers the magazine windows 7 to 19. RELOAD_3 at 28
     * sits between RELOAD_2 keys at 25 and 31, and the rest pose returns at 35.
     */
    protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>() {{
        add(new Animation(0, ORIGINAL_FP_RIGHT));
        add(new Animation(3, RELOAD_1));
        add(new Animation(20, RELOAD_1));
        add(new Animation(25, RELOAD_2));
        add(new Animation(28, RELOAD_3));
        add(new Animation(31, RELOAD_2));
        add(new Animation(35, ORIGINAL_FP_RIGHT));
    }};

    private static final Perspective LEFT_HAND_ORIGINAL_FP = new Perspective(new float[]{-17, 0, 50}, new float[]{-0.2F, -0.6F, 0.45F}, new float[]{0.75F, 0.75F, 1F});
    private static final Perspective LEFT_HAND_RELOADING_FP = new Perspective(new float[]{-17, 0, 50}, new float[]{-0.2F, 0F, 0.075F}, new float[]{0.75F, 0.75F, 1F});

    /**
     * The left hand leaves rest after key 16, reaches the reloading pose at 22 (y -0.6 to 0, z
     * 0.45 to 0.075), holds it until 31 and is at rest again at 35.
     */
    public static final ArrayList<Animation> LEFT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>() {{
        add(new Animation(0, LEFT_HAND_ORIGINAL_FP));
        add(new Animation(16, LEFT_HAND_ORIGINAL_FP));
        add(new Animation(22, LEFT_HAND_RELOADING_FP));
        add(new Animation(31, LEFT_HAND_RELOADING_FP));
        add(new Animation(35, LEFT_HAND_ORIGINAL_FP));
    }};

    private static final Perspective RIGHT_HAND_ORIGINAL_FP = new Perspective(new float[]{-15, 0, 0}, new float[]{-0.25F, -0.4F, 0.275F}, new float[]{0.85F, 0.85F, 1F});
    private static final Perspective RIGHT_HAND_RELOADING_FP = new Perspective(new float[]{-15, 0, 0}, new float[]{-0.25F, -0.2F, 0.075F}, new float[]{0.85F, 0.85F, 1F});

    /**
     * The right hand also leaves rest after 16, but it reaches its pose only at 24 and returns at
     * 35 with no holding key.
     */
    public static final ArrayList<Animation> RIGHT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>() {{
        add(new Animation(0, RIGHT_HAND_ORIGINAL_FP));
        add(new Animation(16, RIGHT_HAND_ORIGINAL_FP));
        add(new Animation(24, RIGHT_HAND_RELOADING_FP));
        add(new Animation(35, RIGHT_HAND_ORIGINAL_FP));
    }};

    //*-----------MODELS--------------*/
    public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:fn_fnc/fn_fnc_magazine#inventory");
    public static final ModelResourceLocation FIRE = new ModelResourceLocation("ava:fn_fnc/fn_fnc_fire#inventory");

    public FnfncModel(IBakedModel origin, ItemStack stack, @Nullable ClientWorld world, @Nullable LivingEntity entity) {
        super(origin, stack, world, entity);
    }

    @Override
    public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand) {
        // The base quads are copied so that parts can be appended; requests for a specific face
        // return only these.
        List<BakedQuad> quads = new ArrayList<>(origin.func_200117_a(state, side, rand));
        if (side != null) return quads;
        // No check on fire is made here, so getFireQuads runs on every null-side call.
        quads.addAll(getFireQuads(state, rand));
        quads.addAll(getMagazineQuads());
        return quads;
    }

    protected ModelResourceLocation getMagazine() {
        return MAGAZINE;
    }

    @Override
    protected ModelResourceLocation getFireModel() {
        return FIRE;
    }

    protected List<BakedQuad> getMagazineQuads() {
        return get(getMagazine(), newQuad -> {
            // Each window pairs two calls on the same quad. The first call (DOWN or UP, 6 or -6)
            // decides by its result whether the second (SOUTH or NORTH, 4 or -4) runs and whether
            // the next window is tried. For a reload value in 7–12, a true result from the DOWN
            // call also applies the SOUTH shift; a false result moves on to the 12–14 window.
            if (translateQuadTo(newQuad, 6, reload, 7, 12, Direction.DOWN))
                translateQuadTo(newQuad, 4, reload, 7, 12, Direction.SOUTH);
            else if (translateQuad(newQuad, -6, reload, 12, 14, Direction.UP))
                translateQuad(newQuad, -4, reload, 12, 14, Direction.NORTH);
            else if (translateQuadFrom(newQuad, 6, reload, 14, 19, Direction.UP))
                translateQuadFrom(newQuad, 4, reload, 14, 19, Direction.NORTH);
        });

    }


    /**
     * Registers the magazine and fire locations with Forge's ModelLoader as extra models to load.
     */
    public static void addSpecialModels() {
        ModelLoader.addSpecialModel(MAGAZINE);
        ModelLoader.addSpecialModel(FIRE);
    }

    public IBakedModel handlePerspective(ItemCameraTransforms.TransformType type, MatrixStack mat) {
        Vector3f rotation = new Vector3f(0, 0, 0);
        Vector3f translation = new Vector3f(0, 0, 0);
        Vector3f scale = new Vector3f(1, 1, 1);
        // Transform types not listed keep zero rotation and translation and unit scale. Unlike
        // FG42Model, FIXED here also sets a scale of 1.1.
        switch (type) {
            case THIRD_PERSON_LEFT_HAND:
            case THIRD_PERSON_RIGHT_HAND:
                rotation = new Vector3f(70, 0, 0);
                translation = new Vector3f(-2.5F, 3.5F, 5);
                scale = v3f(0.875F);
                break;
            case FIRST_PERSON_LEFT_HAND:
            case FIRST_PERSON_RIGHT_HAND:
                // First person starts from ORIGINAL_FP_RIGHT, the pose at keys 0 and 35 of
                // RELOAD_ANIMATION.
                rotation = ORIGINAL_FP_RIGHT.rotation.func_229195_e_();
                translation = ORIGINAL_FP_RIGHT.translation.func_229195_e_();
                scale = ORIGINAL_FP_RIGHT.scale.func_229195_e_();
                break;
            case GROUND:
                rotation = new Vector3f(0, 0, -90);
                translation = new Vector3f(0, -1.75F, -0.75F);
                scale = v3f(0.55F);
                break;
            case GUI:
                rotation = new Vector3f(0, -90, 0);
                translation = new Vector3f(0.75F, 0.75F, 0);
                scale = v3f(0.4F);
                break;
            case FIXED:
                rotation = new Vector3f(0, -90, 0);
                translation = new Vector3f(0, 2, -1.25F);
                scale = v3f(1.1F);
                break;
        }
        // modifyPerspective gets the chosen vectors and the transform type before the matrix is
        // built from those same objects.
        modifyPerspective(rotation, translation, scale, type);
        TransformationMatrix transformationMatrix = getTransformationMatrix(rotation, translation, scale);
        // The matrix is pushed only when it is not the identity, so an unchanged transform leaves
        // mat as the caller passed it.
        if (!transformationMatrix.isIdentity()) transformationMatrix.push(mat);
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
