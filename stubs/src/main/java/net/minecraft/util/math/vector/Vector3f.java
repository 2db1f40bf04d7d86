// Stand-in for Minecraft's Vector3f (host), not its code: a mutable float vector.
package net.minecraft.util.math.vector;

public class Vector3f {
    // Shared unit axes: callers must not change them in place (copy with func_229195_e_ first).
    public static final Vector3f field_229178_a_ = new Vector3f(-1.0F, 0.0F, 0.0F);
    public static final Vector3f field_229179_b_ = new Vector3f(1.0F, 0.0F, 0.0F);
    public static final Vector3f field_229180_c_ = new Vector3f(0.0F, -1.0F, 0.0F);
    public static final Vector3f field_229181_d_ = new Vector3f(0.0F, 1.0F, 0.0F);
    public static final Vector3f field_229182_e_ = new Vector3f(0.0F, 0.0F, -1.0F);
    public static final Vector3f field_229183_f_ = new Vector3f(0.0F, 0.0F, 1.0F);

    private float x, y, z;

    public Vector3f(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }

    public float func_195899_a() { return x; }
    public float func_195900_b() { return y; }
    public float func_195902_c() { return z; }

    public void setX(float x) { this.x = x; }
    public void setY(float y) { this.y = y; }
    public void setZ(float z) { this.z = z; }
    public void set(float[] xyz) { x = xyz[0]; y = xyz[1]; z = xyz[2]; }

    public void func_195905_a(float x, float y, float z) { this.x = x; this.y = y; this.z = z; }

    public void func_195898_a(float f) { x *= f; y *= f; z *= f; }
    public void func_229192_b_(float fx, float fy, float fz) { x *= fx; y *= fy; z *= fz; }
    public void func_195904_b(float dx, float dy, float dz) { x += dx; y += dy; z += dz; }
    public void func_195897_a(Vector3f v) { x += v.x; y += v.y; z += v.z; }
    public void func_195895_b(Vector3f v) { x -= v.x; y -= v.y; z -= v.z; }

    public void func_195901_a(float min, float max) {
        x = Math.max(min, Math.min(max, x)); y = Math.max(min, Math.min(max, y)); z = Math.max(min, Math.min(max, z));
    }

    /** Normalizes in place; returns false (leaving the vector unchanged) when it is zero. */
    public boolean func_229194_d_() {
        double l2 = (double) x * x + (double) y * y + (double) z * z;
        if (l2 < 1.0E-12) return false;
        double inv = 1.0 / Math.sqrt(l2);
        x = (float) (x * inv); y = (float) (y * inv); z = (float) (z * inv);
        return true;
    }

    public Vector3f func_229195_e_() { return new Vector3f(x, y, z); }

    public Quaternion func_229187_a_(float degrees) { return new Quaternion(this, degrees, true); }
    public Quaternion func_229193_c_(float radians) { return new Quaternion(this, radians, false); }

    /** Rotates this vector in place: v = q * v * conj(q). */
    public void func_229188_a_(Quaternion q) {
        Quaternion r = q.func_227068_g_();
        r.func_195890_a(new Quaternion(x, y, z, 0.0F));
        Quaternion c = q.func_227068_g_();
        c.func_195892_e();
        r.func_195890_a(c);
        x = r.func_195889_a(); y = r.func_195891_b(); z = r.func_195893_c();
    }

    /** this = m * this. */
    public void func_229189_a_(Matrix3f m) {
        float[] a = m.m;
        float nx = a[0] * x + a[1] * y + a[2] * z;
        float ny = a[3] * x + a[4] * y + a[5] * z;
        float nz = a[6] * x + a[7] * y + a[8] * z;
        x = nx; y = ny; z = nz;
    }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Vector3f)) return false;
        Vector3f v = (Vector3f) o;
        return Float.compare(x, v.x) == 0 && Float.compare(y, v.y) == 0 && Float.compare(z, v.z) == 0;
    }

    @Override public int hashCode() { return (31 * Float.floatToIntBits(x) + Float.floatToIntBits(y)) * 31 + Float.floatToIntBits(z); }

    @Override public String toString() { return "[" + x + ", " + y + ", " + z + "]"; }
}
