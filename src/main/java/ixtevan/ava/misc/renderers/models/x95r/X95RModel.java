package ixtevan.ava.misc.renderers.models.x95r;

import java.util.ArrayList;

import ixtevan.ava.misc.renderers.models.Animation;
import ixtevan.ava.misc.renderers.models.Perspective;

/**
 * First-person arm keyframes of the X95R's reload, from the resting pose at 0 back to it at 40,
 * the gun's reload time in ticks.
 */
public class X95RModel {
    private static final Perspective LEFT_HAND_ORIGINAL_FP = new Perspective(new float[]{0, 0, 40}, new float[]{0.15F, -0.6F, 0F}, new float[]{0.5F, 1F, 0.5F});
    private static final Perspective LEFT_HAND_RELOADING_FP = new Perspective(new float[]{-40, 0, 40}, new float[]{0.025F, -0.3F, -0.1F}, new float[]{0.5F, 1F, 0.5F});
    public static final ArrayList<Animation> LEFT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>() {{
        add(new Animation(0, LEFT_HAND_ORIGINAL_FP));
        add(new Animation(8, LEFT_HAND_RELOADING_FP));
        add(new Animation(30, LEFT_HAND_RELOADING_FP));
        add(new Animation(40, LEFT_HAND_ORIGINAL_FP));
    }};
}
