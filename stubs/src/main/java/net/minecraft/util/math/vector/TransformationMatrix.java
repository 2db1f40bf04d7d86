// Stand-in for Minecraft's TransformationMatrix (host), not its code: an immutable affine transform T * L * S * R.
package net.minecraft.util.math.vector;

import com.mojang.blaze3d.matrix.MatrixStack;

public final class TransformationMatrix {
    private static final TransformationMatrix IDENTITY = new TransformationMatrix(null, null, null, null);

    private final Matrix4f matrix;
    private final boolean fromParts; // false when built from a bare matrix
    private final Vector3f translation, scale;           // null = none
    private final Quaternion leftRotation, rightRotation; // null = none

    /** Any argument may be null, meaning none (no translation, identity rotation, unit scale). */
    public TransformationMatrix(Vector3f translation, Quaternion leftRotation, Vector3f scale, Quaternion rightRotation) {
        this.fromParts = true;
        this.translation = translation == null ? null : translation.func_229195_e_();
        this.leftRotation = leftRotation == null ? null : leftRotation.func_227068_g_();
        this.scale = scale == null ? null : scale.func_229195_e_();
        this.rightRotation = rightRotation == null ? null : rightRotation.func_227068_g_();
        Matrix4f m = new Matrix4f();
        m.func_226591_a_();
        if (translation != null) m = Matrix4f.func_226599_b_(translation.func_195899_a(), translation.func_195900_b(), translation.func_195902_c());
        if (leftRotation != null) m.func_226596_a_(leftRotation);
        if (scale != null) m.func_226595_a_(Matrix4f.func_226593_a_(scale.func_195899_a(), scale.func_195900_b(), scale.func_195902_c()));
        if (rightRotation != null) m.func_226596_a_(rightRotation);
        this.matrix = m;
    }

    public TransformationMatrix(Matrix4f matrix) {
        this.fromParts = false;
        this.matrix = matrix.func_226601_d_();
        this.translation = this.scale = null;
        this.leftRotation = this.rightRotation = null;
    }

    public Matrix4f func_227988_c_() { return matrix.func_226601_d_(); }

    public boolean isIdentity() {
        for (int i = 0; i < 16; i++) if (matrix.m[i] != (i % 5 == 0 ? 1.0F : 0.0F)) return false;
        return true;
    }

    /** Pushes a new level on the stack and applies this transform to it; the caller pops. */
    public void push(MatrixStack stack) {
        stack.func_227860_a_();
        if (fromParts) {
            if (translation != null) stack.func_227861_a_(translation.func_195899_a(), translation.func_195900_b(), translation.func_195902_c());
            if (leftRotation != null) stack.func_227863_a_(leftRotation);
            if (scale != null) stack.func_227862_a_(scale.func_195899_a(), scale.func_195900_b(), scale.func_195902_c());
            if (rightRotation != null) stack.func_227863_a_(rightRotation);
        } else {
            // A matrix given bare is multiplied onto the top pose as a whole, and the normal
            // matrix by its inverse-transpose (the adjugate when singular). The real class's push
            // instead decomposes the matrix into translation, rotations and scale, and applies
            // those through the stack.
            MatrixStack.Entry e = stack.func_227866_c_();
            e.func_227870_a_().func_226595_a_(matrix);
            e.func_227872_b_().func_226118_b_(normalMatrix());
        }
    }

    /** Inverse-transpose of the upper 3x3 (cofactors / determinant; bare cofactors when singular). */
    private Matrix3f normalMatrix() {
        float[] a = matrix.m;
        double a00 = a[0], a01 = a[1], a02 = a[2], a10 = a[4], a11 = a[5], a12 = a[6], a20 = a[8], a21 = a[9], a22 = a[10];
        double[] c = {
                a11 * a22 - a12 * a21, a12 * a20 - a10 * a22, a10 * a21 - a11 * a20,
                a02 * a21 - a01 * a22, a00 * a22 - a02 * a20, a01 * a20 - a00 * a21,
                a01 * a12 - a02 * a11, a02 * a10 - a00 * a12, a00 * a11 - a01 * a10 };
        double det = a00 * c[0] + a01 * c[1] + a02 * c[2];
        double f = det == 0.0 ? 1.0 : 1.0 / det;
        Matrix3f n = new Matrix3f();
        for (int i = 0; i < 9; i++) n.m[i] = (float) (c[i] * f);
        return n;
    }
}
