// Stand-in for Minecraft's Matrix4f (host), not its code: a mutable 4x4 float matrix for column vectors (M * v).
package net.minecraft.util.math.vector;

import java.util.Arrays;

public class Matrix4f {
    /** Row-major entries: m[row * 4 + col]. Package-private for the other stand-in math classes. */
    final float[] m = new float[16];

    public Matrix4f() {}

    public Matrix4f(Matrix4f o) { System.arraycopy(o.m, 0, m, 0, 16); }

    public Matrix4f(Quaternion q) {
        // Matrix3f.rotation divides by the quaternion's squared length, so a non-unit quaternion
        // still gives a pure rotation here, while the game's matrix assumes a unit quaternion.
        float[] r = Matrix3f.rotation(q);
        for (int i = 0; i < 3; i++) System.arraycopy(r, i * 3, m, i * 4, 3);
        m[15] = 1.0F;
    }

    public void func_226591_a_() {
        Arrays.fill(m, 0.0F);
        m[0] = m[5] = m[10] = m[15] = 1.0F;
    }

    /** this = this * o. */
    public void func_226595_a_(Matrix4f o) {
        float[] r = new float[16];
        for (int i = 0; i < 4; i++)
            for (int j = 0; j < 4; j++) {
                float s = 0.0F;
                for (int k = 0; k < 4; k++) s += m[i * 4 + k] * o.m[k * 4 + j];
                r[i * 4 + j] = s;
            }
        System.arraycopy(r, 0, m, 0, 16);
    }

    /** this = this * rotation(q). */
    public void func_226596_a_(Quaternion q) { func_226595_a_(new Matrix4f(q)); }

    public static Matrix4f func_226599_b_(float x, float y, float z) {
        Matrix4f t = new Matrix4f();
        t.func_226591_a_();
        t.m[3] = x; t.m[7] = y; t.m[11] = z;
        return t;
    }

    public static Matrix4f func_226593_a_(float x, float y, float z) {
        Matrix4f s = new Matrix4f();
        s.m[0] = x; s.m[5] = y; s.m[10] = z; s.m[15] = 1.0F;
        return s;
    }

    public Matrix4f func_226601_d_() { return new Matrix4f(this); }

    @Override public boolean equals(Object o) { return this == o || o instanceof Matrix4f && Arrays.equals(m, ((Matrix4f) o).m); }

    @Override public int hashCode() { return Arrays.hashCode(m); }

    @Override public String toString() {
        StringBuilder b = new StringBuilder("Matrix4f:\n");
        for (int i = 0; i < 4; i++)
            b.append(m[i * 4]).append(' ').append(m[i * 4 + 1]).append(' ').append(m[i * 4 + 2]).append(' ').append(m[i * 4 + 3]).append('\n');
        return b.toString();
    }
}
