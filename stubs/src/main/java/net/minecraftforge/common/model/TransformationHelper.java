// Stand-in for Forge's TransformationHelper (host), not its code: Euler angles to a quaternion.
package net.minecraftforge.common.model;

import net.minecraft.util.math.vector.Quaternion;
import net.minecraft.util.math.vector.Vector3f;

public final class TransformationHelper {
    private TransformationHelper() {}

    /** Rotation about X, then Y, then Z (fixed axes), like the Quaternion Euler constructor. */
    public static Quaternion quatFromXYZ(Vector3f xyz, boolean degrees) {
        return new Quaternion(xyz.func_195899_a(), xyz.func_195900_b(), xyz.func_195902_c(), degrees);
    }
}
