/*
 * Holds one pose as three vectors and hands each back as a fresh three-element array, which
 * ModifiedGunModel copies into its own rotation, translation and scale vectors.
 */
package ixtevan.ava.misc.renderers.models;

import net.minecraft.util.math.vector.Vector3f;

/**
 * A pose: rotation in degrees, translation and scale.
 */
public class Perspective {

	public final Vector3f rotation;
	public final Vector3f translation;
	public final Vector3f scale;

	/**
	 * Keeps the given vectors themselves rather than copies, so later changes to one of them also
	 * change this pose.
	 */
	public Perspective(Vector3f rotation, Vector3f translation, Vector3f scale) {
		this.rotation = rotation;
		this.translation = translation;
		this.scale = scale;
	}

	/**
	 * Reads indexes 0 to 2 of each array, so an array shorter than three throws.
	 */
	public Perspective(float[] rotation, float[] translation, float[] scale) {
		this(new Vector3f(rotation[0], rotation[1], rotation[2]), new Vector3f(translation[0], translation[1], translation[2]), new Vector3f(scale[0], scale[1], scale[2]));
	}

	/**
	 * A new array on each call, here and in the two getters below, so a caller may change it
	 * without touching the pose.
	 */
	public float[] getRotation() {
		return new float[]{rotation.func_195899_a(), rotation.func_195900_b(), rotation.func_195902_c()};
	}

	public float[] getTranslation() {
		return new float[]{translation.func_195899_a(), translation.func_195900_b(), translation.func_195902_c()};
	}

	public float[] getScale() {
		return new float[]{scale.func_195899_a(), scale.func_195900_b(), scale.func_195902_c()};
	}
}
