package ixtevan.ava.misc.renderers.models.python357;

import java.util.ArrayList;

import ixtevan.ava.misc.renderers.models.Animation;
import ixtevan.ava.misc.renderers.models.Perspective;

/**
 * First-person arm keyframes of the Python .357's reload, from the resting pose at 0 back to it at 40,
 * the gun's reload time in ticks.
 */
public class Python357Model {
    private static final Perspective LEFT_HAND_ORIGINAL_FP = new Perspective(new float[]{0, 0, 35}, new float[]{0.2F, -1.0F, -0.2F}, new float[]{0.45F, 1.0F, 0.45F});
    private static final Perspective LEFT_HAND_RELOADING_FP = new Perspective(new float[]{0, 0, 35}, new float[]{0.05F, -0.65F, -0.2F}, new float[]{0.45F, 1.0F, 0.45F});
    public static final ArrayList<Animation> LEFT_HAND_RELOAD_ANIMATION_FP = new ArrayList<Animation>() {{
        add(new Animation(0, LEFT_HAND_ORIGINAL_FP));
        add(new Animation(6, LEFT_HAND_RELOADING_FP));
        add(new Animation(34, LEFT_HAND_RELOADING_FP));
        add(new Animation(40, LEFT_HAND_ORIGINAL_FP));
    }};
}
