// Stand-in for Minecraft's Matrix3f (host), not its code: a mutable 3x3 float matrix for column vectors (M * v).
package net.minecraft.util.math.vector;

import java.util.Arrays;

public class Matrix3f {
    /** Row-major entries: m[row * 3 + col]. Package-private for the other stand-in math classes. */
    final float[] m = new float[9];

    public Matrix3f() {}

    public Matrix3f(Quaternion q) { System.arraycopy(rotation(q), 0, m, 0, 9); }

    public Matrix3f(Matrix3f o) { System.arraycopy(o.m, 0, m, 0, 9); }

    public void func_226119_c_() {
        Arrays.fill(m, 0.0F);
        m[0] = m[4] = m[8] = 1.0F;
    }

    /** this = this * o. */
    public void func_226118_b_(Matrix3f o) { multiply(o.m); }

    /** this = this * rotation(q). */
    public void func_226115_a_(Quaternion q) { multiply(rotation(q)); }

    public static Matrix3f func_226117_b_(float x, float y, float z) {
        Matrix3f s = new Matrix3f();
        s.m[0] = x; s.m[4] = y; s.m[8] = z;
        return s;
    }

    public Matrix3f func_226121_d_() { return new Matrix3f(this); }

    private void multiply(float[] o) {
        float[] r = new float[9];
        for (int i = 0; i < 3; i++)
            for (int j = 0; j < 3; j++)
                r[i * 3 + j] = m[i * 3] * o[j] + m[i * 3 + 1] * o[3 + j] + m[i * 3 + 2] * o[6 + j];
        System.arraycopy(r, 0, m, 0, 9);
    }

    /** Row-major 3x3 rotation matrix of q (q is treated as normalized; a zero quaternion gives the identity). */
    static float[] rotation(Quaternion q) {
        double x = q.func_195889_a(), y = q.func_195891_b(), z = q.func_195893_c(), w = q.func_195894_d();
        double n = x * x + y * y + z * z + w * w;
        double s = n == 0.0 ? 0.0 : 2.0 / n;
        return new float[] {
                (float) (1 - s * (y * y + z * z)), (float) (s * (x * y - w * z)), (float) (s * (x * z + w * y)),
                (float) (s * (x * y + w * z)), (float) (1 - s * (x * x + z * z)), (float) (s * (y * z - w * x)),
                (float) (s * (x * z - w * y)), (float) (s * (y * z + w * x)), (float) (1 - s * (x * x + y * y)) };
    }
}
