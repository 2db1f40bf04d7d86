/*
 * Keyframe that pairs a tick count with a Perspective. getPerspectiveInBetween linearly
 * interpolates rotation, translation and scale between this keyframe and a later one, and returns
 * a new Perspective.
 */
package ixtevan.ava.misc.renderers.models;

import net.minecraft.util.math.vector.Vector3f;

public class Animation {

	public final int targetTicks;
	public final Perspective target;

	public Animation(int targetTicks, Perspective target) {
		this.targetTicks = targetTicks;
		this.target = target;
	}

	public Perspective getPerspectiveInBetween(Animation nextAnimation, int currentTicks) {
		Perspective next = nextAnimation.target;
		Vector3f rotation = new Vector3f(0f, 0f, 0f);
		Vector3f translation = new Vector3f(0f, 0f, 0f);
		Vector3f scale = new Vector3f(1f, 1f, 1f);
		// If both keyframes share a tick, the code returns the next target instead of dividing by
		// zero.
		int ticksDiff = nextAnimation.targetTicks - this.targetTicks;
		if (ticksDiff == 0)
			return nextAnimation.target;
		// Makes the tick count relative to this keyframe. The result is not clamped, so ticks
		// outside the range extrapolate. For example, with this keyframe at tick 10 with x
		// rotation 0 and the next at tick 20 with x rotation 90, tick 15 gives 0 + 90/10*5 = 45.
		currentTicks -= targetTicks;
		rotation.setX(this.target.rotation.func_195899_a() + (next.rotation.func_195899_a() - this.target.rotation.func_195899_a()) / ticksDiff * currentTicks);
		rotation.setY(this.target.rotation.func_195900_b() + (next.rotation.func_195900_b() - this.target.rotation.func_195900_b()) / ticksDiff * currentTicks);
		rotation.setZ(this.target.rotation.func_195902_c() + (next.rotation.func_195902_c() - this.target.rotation.func_195902_c()) / ticksDiff * currentTicks);
		translation
				.setX(this.target.translation.func_195899_a() + (next.translation.func_195899_a() - this.target.translation.func_195899_a()) / ticksDiff * currentTicks);
		translation
				.setY(this.target.translation.func_195900_b() + (next.translation.func_195900_b() - this.target.translation.func_195900_b()) / ticksDiff * currentTicks);
		translation
				.setZ(this.target.translation.func_195902_c() + (next.translation.func_195902_c() - this.target.translation.func_195902_c()) / ticksDiff * currentTicks);
		scale.setX(this.target.scale.func_195899_a() + (next.scale.func_195899_a() - this.target.scale.func_195899_a()) / ticksDiff * currentTicks);
		scale.setY(this.target.scale.func_195900_b() + (next.scale.func_195900_b() - this.target.scale.func_195900_b()) / ticksDiff * currentTicks);
		scale.setZ(this.target.scale.func_195902_c() + (next.scale.func_195902_c() - this.target.scale.func_195902_c()) / ticksDiff * currentTicks);
		// The result is freshly built, so neither keyframe is changed.
		return new Perspective(rotation, translation, scale);
	}
}
