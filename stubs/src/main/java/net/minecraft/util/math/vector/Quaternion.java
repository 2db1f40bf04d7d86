// Stand-in for Minecraft's Quaternion (host), not its code: a mutable float rotation quaternion (x, y, z, w).
package net.minecraft.util.math.vector;

public class Quaternion {
    /** The identity rotation. Shared, so it refuses in-place changes: copy it (func_227068_g_) before mutating. */
    public static final Quaternion field_227060_a_ = new Frozen();

    private float x, y, z, w;

    public Quaternion(float x, float y, float z, float w) { this.x = x; this.y = y; this.z = z; this.w = w; }

    /** The rotation by angle about axis (right-handed; the axis is normalized, a zero axis gives the identity). */
    public Quaternion(Vector3f axis, float angle, boolean degrees) {
        double a = degrees ? Math.toRadians(angle) : angle;
        double ax = axis.func_195899_a(), ay = axis.func_195900_b(), az = axis.func_195902_c();
        double len = Math.sqrt(ax * ax + ay * ay + az * az);
        if (len == 0.0) { w = 1.0F; return; }
        double s = Math.sin(a / 2.0) / len;
        x = (float) (ax * s); y = (float) (ay * s); z = (float) (az * s); w = (float) Math.cos(a / 2.0);
    }

    /** Rotation about X, then about Y, then about Z (fixed axes), as one quaternion: qZ * qY * qX. */
    public Quaternion(float xAngle, float yAngle, float zAngle, boolean degrees) {
        this(0.0F, 0.0F, 0.0F, 1.0F);
        func_195890_a(new Quaternion(Vector3f.field_229183_f_, zAngle, degrees));
        func_195890_a(new Quaternion(Vector3f.field_229181_d_, yAngle, degrees));
        func_195890_a(new Quaternion(Vector3f.field_229179_b_, xAngle, degrees));
    }

    public float func_195889_a() { return x; }
    public float func_195891_b() { return y; }
    public float func_195893_c() { return z; }
    public float func_195894_d() { return w; }

    /** this = this * o (Hamilton product), in place. */
    public void func_195890_a(Quaternion o) {
        float nx = w * o.x + x * o.w + y * o.z - z * o.y;
        float ny = w * o.y - x * o.z + y * o.w + z * o.x;
        float nz = w * o.z + x * o.y - y * o.x + z * o.w;
        float nw = w * o.w - x * o.x - y * o.y - z * o.z;
        x = nx; y = ny; z = nz; w = nw;
    }

    /** Conjugate in place (the inverse rotation for a unit quaternion). */
    public void func_195892_e() { x = -x; y = -y; z = -z; }

    public Quaternion func_227068_g_() { return new Quaternion(x, y, z, w); }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Quaternion)) return false;
        Quaternion q = (Quaternion) o;
        return Float.compare(x, q.x) == 0 && Float.compare(y, q.y) == 0 && Float.compare(z, q.z) == 0 && Float.compare(w, q.w) == 0;
    }

    @Override public int hashCode() {
        int h = Float.floatToIntBits(x);
        h = 31 * h + Float.floatToIntBits(y);
        h = 31 * h + Float.floatToIntBits(z);
        return 31 * h + Float.floatToIntBits(w);
    }

    @Override public String toString() { return "Quaternion[" + w + " + " + x + "i + " + y + "j + " + z + "k]"; }

    /** The shared identity: any in-place change is a caller bug, so it fails loudly. */
    private static final class Frozen extends Quaternion {
        Frozen() { super(0.0F, 0.0F, 0.0F, 1.0F); }
        @Override public void func_195890_a(Quaternion o) { throw frozen(); }
        @Override public void func_195892_e() { throw frozen(); }
        private static IllegalStateException frozen() {
            return new IllegalStateException("Quaternion.field_227060_a_ is shared; copy it with func_227068_g_() before changing it");
        }
    }
}
