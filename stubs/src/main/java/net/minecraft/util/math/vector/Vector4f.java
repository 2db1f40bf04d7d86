// Stand-in for Minecraft's Vector4f (host), not its code: a mutable homogeneous float vector.
package net.minecraft.util.math.vector;

public class Vector4f {
    private float x, y, z, w;

    public Vector4f(float x, float y, float z, float w) { this.x = x; this.y = y; this.z = z; this.w = w; }

    public float func_195910_a() { return x; }
    public float func_195913_b() { return y; }
    public float func_195914_c() { return z; }

    /** this = m * this (column vector). */
    public void func_229372_a_(Matrix4f m) {
        float[] a = m.m;
        float nx = a[0] * x + a[1] * y + a[2] * z + a[3] * w;
        float ny = a[4] * x + a[5] * y + a[6] * z + a[7] * w;
        float nz = a[8] * x + a[9] * y + a[10] * z + a[11] * w;
        float nw = a[12] * x + a[13] * y + a[14] * z + a[15] * w;
        x = nx; y = ny; z = nz; w = nw;
    }

    @Override public String toString() { return "[" + x + ", " + y + ", " + z + ", " + w + "]"; }
}
