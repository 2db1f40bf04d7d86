// Stand-in for Minecraft's Vector3f (host), not its code: a mutable float vector.
package net.minecraft.util.math.vector;

public class Vector3f {
    // Shared unit axes: callers must not change them in place (copy with func_229195_e_ first).
    public static final Vector3f field_229178_a_ = new Vector3f(-1.0F, 0.0F, 0.0F);
    public static final Vector3f field_229179_b_ = new Vector3f(1.0F, 0.0F, 0.0F);
    public static final Vector3f field_229181_d_ = new Vector3f(0.0F, 1.0F, 0.0F);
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

    public void func_195898_a(float f) { x *= f; y *= f; z *= f; }
    public void func_229192_b_(float fx, float fy, float fz) { x *= fx; y *= fy; z *= fz; }
    public void func_195904_b(float dx, float dy, float dz) { x += dx; y += dy; z += dz; }

    public void func_195901_a(float min, float max) {
        x = Math.max(min, Math.min(max, x)); y = Math.max(min, Math.min(max, y)); z = Math.max(min, Math.min(max, z));
    }

    public Vector3f func_229195_e_() { return new Vector3f(x, y, z); }

    /**
     * Through this stub's Quaternion the axis is normalized first, and a zero axis gives the
     * identity; Minecraft's Quaternion scales the axis as given, so a non-unit axis gives a
     * non-unit quaternion.
     */
    public Quaternion func_229187_a_(float degrees) { return new Quaternion(this, degrees, true); }
    public Quaternion func_229193_c_(float radians) { return new Quaternion(this, radians, false); }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Vector3f)) return false;
        Vector3f v = (Vector3f) o;
        return Float.compare(x, v.x) == 0 && Float.compare(y, v.y) == 0 && Float.compare(z, v.z) == 0;
    }

    @Override public int hashCode() { return (31 * Float.floatToIntBits(x) + Float.floatToIntBits(y)) * 31 + Float.floatToIntBits(z); }

    @Override public String toString() { return "[" + x + ", " + y + ", " + z + "]"; }
}
