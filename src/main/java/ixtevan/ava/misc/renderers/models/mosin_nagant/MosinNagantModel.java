/*
 * Holds the reload keyframes for both first-person hands, each starting and ending on its resting
 * pose at ticks 0 and 60. Through ModifiedGunModel.getPerspectiveInBetween, a tick at or before 0
 * or past 60 holds that resting pose.
 */
package ixtevan.ava.misc.renderers.models.mosin_nagant;

import java.util.ArrayList;

import ixtevan.ava.misc.renderers.models.Animation;
import ixtevan.ava.misc.renderers.models.Perspective;

/**
 * First-person arm keyframes of the Mosin-Nagant's reload, from the resting pose at 0 back to it at 60,
 * the gun's reload time in ticks.
 */
public class MosinNagantModel {
    /**
     * The two left-hand poses differ in rotation about x (0 to -40) and in translation, while
     * scale stays the same.
     */
    private static final Perspective LEFT_HAND_ORIGINAL_FP = new Perspective(new float[]{0, 0, 40}, new float[]{0.15F, -0.6F, 0F}, new float[]{0.5F, 1F, 0.5F});
    private static final Perspective LEFT_HAND_RELOADING_FP = new Perspective(new float[]{-40, 0, 40}, new float[]{0.025F, -0.3F, -0.1F}, new float[]{0.5F, 1F, 0.5F});
    /**
     * Ticks must rise, because the lookup stops at the first keyframe past the tick. From 10 to 50
     * both keyframes share one pose, so the hand holds still there.
     */
    public static final ArrayList<Animation> LEFT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>() {{
        add(new Animation(0, LEFT_HAND_ORIGINAL_FP));
        add(new Animation(10, LEFT_HAND_RELOADING_FP));
        add(new Animation(50, LEFT_HAND_RELOADING_FP));
        add(new Animation(60, LEFT_HAND_ORIGINAL_FP));
    }};

    /**
     * Only translation differs: the hand moves 0.2 up on y and 0.2 back on z.
     */
    private static final Perspective RIGHT_HAND_ORIGINAL_FP = new Perspective(new float[]{-15, 0, 0}, new float[]{-0.25F, -0.4F, 0.275F}, new float[]{0.85F, 0.85F, 1F});
    private static final Perspective RIGHT_HAND_RELOADING_FP = new Perspective(new float[]{-15, 0, 0}, new float[]{-0.25F, -0.2F, 0.075F}, new float[]{0.85F, 0.85F, 1F});
    /**
     * The right hand starts at 12 and returns from 48, so it moves two ticks inside the left
     * hand's span on each side.
     */
    public static final ArrayList<Animation> RIGHT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>() {{
        add(new Animation(0, RIGHT_HAND_ORIGINAL_FP));
        add(new Animation(12, RIGHT_HAND_RELOADING_FP));
        add(new Animation(48, RIGHT_HAND_RELOADING_FP));
        add(new Animation(60, RIGHT_HAND_ORIGINAL_FP));
    }};
}
