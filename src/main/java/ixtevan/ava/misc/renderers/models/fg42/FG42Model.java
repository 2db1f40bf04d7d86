/*
 * Builds the FG42's item model with moving parts. The wrapped model's quads get magazine and
 * handle quads added, plus fire quads while fire is non-zero, and each part is shifted by the
 * reload value held in ModifiedGunModel. handlePerspective picks a rotation, translation and scale
 * for each camera transform, passes them to modifyPerspective and pushes the resulting matrix. The
 * static Animation lists pair integer keys with poses and reach the superclass through
 * getRunAnimation and getReloadAnimation. ORIGINAL_FP_RIGHT serves both as the first-person pose
 * and as both ends of the reload list, so a reload starts and ends at rest.
 */
package ixtevan.ava.misc.renderers.models.fg42;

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

public class FG42Model extends ModifiedGunModel {
    private static final Perspective ORIGINAL_FP_RIGHT = new Perspective(new Vector3f(0, -2, 0), new Vector3f(-3.25F, 5.5F, 2.25F), new Vector3f(1, 1.2F, 0.45F));
    //*---------------------RUN-----------------------*/
    private static final float[] RUN_ROTATION = new float[]{-20, 60, 35};
    private static final float[] RUN_SCALE = new float[]{0.4F, 0.6F, 0.5F};
    /**
     * Run poses share rotation and scale and differ only in translation: x steps -10.75, -11.25,
     * -11.75 over keys 0, 3 and 6, then walks back.
     */
    private static final Perspective RUN_1 = new Perspective(RUN_ROTATION, new float[]{-10.75F, 6.25F, 7.75F}, RUN_SCALE);
    private static final Perspective RUN_2 = new Perspective(RUN_ROTATION, new float[]{-11.25F, 6, 7.75F}, RUN_SCALE);

    /**
     * Keys run 0 to 12 in steps of 3, and the last entry repeats RUN_1, so the cycle ends on the
     * pose it starts with.
     */
    protected static final ArrayList<Animation> RUN_ANIMATION = new ArrayList<Animation>() {{
        add(new Animation(0, RUN_1));
        add(new Animation(3, RUN_2));
        add(new Animation(6, new Perspective(RUN_ROTATION, new float[]{-11.75F, 6.25F, 7.75F}, RUN_SCALE)));
        add(new Animation(9, RUN_2));
        add(new Animation(12, RUN_1));
    }};

    /*-------------RELOAD-------------*/

    private static final Perspective RELOAD_1 = new Perspective(new float[]{5, 19, 12}, new float[]{-3, 4.5F, -0.25F}, new float[]{1, 1.1F, 0.55F});
    /**
     * RELOAD_2 keeps RELOAD_1's scale; the rotation moves from {5, 19, 12} to {16, 26, 12} and x
     * translation from -3 to -6.5.
     */
    private static final Perspective RELOAD_2 = new Perspective(new float[]{16, 26, 12}, new float[]{-6.5F, 4.5F, 0.25F}, new float[]{1, 1.1F, 0.55F});


    /**
     * The gun holds RELOAD_1 from key 4 to 23, which spans the magazine windows (5 to 19). It then
     * holds RELOAD_2 from 27 to 32, inside the handle windows (26 to 34), and is back at rest at
     * 40.
     */
    protected static final ArrayList<Animation> RELOAD_ANIMATION = new ArrayList<Animation>() {{
        add(new Animation(0, ORIGINAL_FP_RIGHT));
        add(new Animation(4, RELOAD_1));
        add(new Animation(23, RELOAD_1));
        add(new Animation(27, RELOAD_2));
        add(new Animation(32, RELOAD_2));
        add(new Animation(40, ORIGINAL_FP_RIGHT));
    }};

    private static final Perspective RIGHT_HAND_ORIGINAL_FP = new Perspective(new float[]{0, 0, -35}, new float[]{-0.45F, -0.75F, -0.15F}, new float[]{0.7F, 0.7F, 1F});
    private static final Perspective RIGHT_HAND_RELOADING_FP = new Perspective(new float[]{0, 0, -35}, new float[]{-0.45F, -0.2F, 0}, new float[]{0.7F, 0.7F, 1F});

    /**
     * The right hand stays at rest until key 22, reaches the reloading pose at 29 (y -0.75 to
     * -0.2) and is at rest again at 40, the same end key as RELOAD_ANIMATION.
     */
    public static final ArrayList<Animation> RIGHT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>() {{
        add(new Animation(0, RIGHT_HAND_ORIGINAL_FP));
        add(new Animation(22, RIGHT_HAND_ORIGINAL_FP));
        add(new Animation(29, RIGHT_HAND_RELOADING_FP));
        add(new Animation(40, RIGHT_HAND_ORIGINAL_FP));
    }};

    //*-----------MODELS--------------*/
    public static final ModelResourceLocation MAGAZINE = new ModelResourceLocation("ava:fg42/fg42_magazine#inventory");
    public static final ModelResourceLocation HANDLE = new ModelResourceLocation("ava:fg42/fg42_handle#inventory");
    public static final ModelResourceLocation FIRE = new ModelResourceLocation("ava:fg42/fg42_fire#inventory");


    public FG42Model(IBakedModel origin, ItemStack stack, @Nullable ClientWorld world, @Nullable LivingEntity entity) {
        super(origin, stack, world, entity);
    }

    @Override
    public List<BakedQuad> func_200117_a(@Nullable BlockState state, @Nullable Direction side, Random rand) {
        // The base quads are copied into a new list, so adding parts leaves the wrapped model's
        // returned list untouched.
        List<BakedQuad> quads = new ArrayList<>(origin.func_200117_a(state, side, rand));
        // Face-specific requests get only the base quads; the extra parts go only into the list
        // for a null side.
        if (side != null) return quads;
        // Fire quads are added only while fire is non-zero, whereas handle and magazine quads are
        // added on every null-side call.
        if (fire != 0) quads.addAll(getFireQuads(state, rand));
        quads.addAll(getHandleQuads());
        quads.addAll(getMagazineQuads());
        return quads;
    }

    protected ModelResourceLocation getMagazine() {
        return MAGAZINE;
    }

    protected ModelResourceLocation getHandle() {
        return HANDLE;
    }

    @Override
    protected ModelResourceLocation getFireModel() {
        return FIRE;
    }

    protected List<BakedQuad> getHandleQuads() {
        return get(getHandle(), newQuad -> {
            // translateQuadTo covers reload values 26 to 32 along SOUTH by 2.5; only when it
            // returns false is translateQuadFrom tried over 32 to 34 along NORTH.
            if (!translateQuadTo(newQuad, 2.5F, reload, 26, 32, Direction.SOUTH)) {
                translateQuadFrom(newQuad, 2.5F, reload, 32, 34, Direction.NORTH);
            }
        });

    }

    protected List<BakedQuad> getMagazineQuads() {
        return get(getMagazine(), newQuad -> {
            // The three windows 5–10, 10–15 and 15–19 are tried in order, each only if the
            // previous call returned false. The middle window passes -4 where the outer ones pass
            // 4, and it uses UP/NORTH like the last one rather than DOWN/SOUTH.
            if (!translateQuadTo(newQuad, 4, reload, 5, 10, Direction.DOWN, Direction.SOUTH))
                if (!translateQuad(newQuad, -4, reload, 10, 15, Direction.UP, Direction.NORTH))
                    translateQuadFrom(newQuad, 4, reload, 15, 19, Direction.UP, Direction.NORTH);
        });
    }


    /**
     * Registers each part location with Forge's ModelLoader as an extra model to load; all three
     * name inventory variants under the ava namespace.
     */
    public static void addSpecialModels() {
        ModelLoader.addSpecialModel(MAGAZINE);
        ModelLoader.addSpecialModel(HANDLE);
        ModelLoader.addSpecialModel(FIRE);
    }

    public IBakedModel handlePerspective(ItemCameraTransforms.TransformType type, MatrixStack mat) {
        Vector3f rotation = new Vector3f(0, 0, 0);
        Vector3f translation = new Vector3f(0, 0, 0);
        Vector3f scale = new Vector3f(1, 1, 1);
        // Transform types not listed keep zero rotation, zero translation and unit scale. FIXED
        // sets no scale, so it also keeps unit scale.
        switch (type) {
            case THIRD_PERSON_LEFT_HAND:
            case THIRD_PERSON_RIGHT_HAND:
                rotation = new Vector3f(70, 0, 0);
                translation = new Vector3f(-2, 4, 6.75F);
                scale = v3f(0.85F);
                break;
            case FIRST_PERSON_LEFT_HAND:
            case FIRST_PERSON_RIGHT_HAND:
                // Both first-person hands start from ORIGINAL_FP_RIGHT, the pose at keys 0 and 40
                // of RELOAD_ANIMATION.
                rotation = ORIGINAL_FP_RIGHT.rotation.func_229195_e_();
                translation = ORIGINAL_FP_RIGHT.translation.func_229195_e_();
                scale = ORIGINAL_FP_RIGHT.scale.func_229195_e_();
                break;
            case GROUND:
                rotation = new Vector3f(0, 0, -90);
                translation = new Vector3f(0, -1, 1.5F);
                scale = v3f(0.65F);
                break;
            case GUI:
                rotation = new Vector3f(0, -90, 0);
                translation = new Vector3f(0, 0.75F, 0);
                scale = v3f(0.45F);
                break;
            case FIXED:
                rotation = new Vector3f(0, -90, 0);
                translation = new Vector3f(-0.75F, 1.25F, -1);
                break;
        }
        // The chosen vectors go to modifyPerspective before getTransformationMatrix builds the
        // matrix from the same objects.
        modifyPerspective(rotation, translation, scale, type);
        TransformationMatrix transformationMatrix = getTransformationMatrix(rotation, translation, scale);
        // An identity matrix is not pushed, so mat stays as the caller passed it.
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
