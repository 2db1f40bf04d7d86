// Stand-in for Minecraft's Vector3d (host), not its code: an immutable double vector.
package net.minecraft.util.math.vector;

public class Vector3d {
    public static final Vector3d field_186680_a = new Vector3d(0.0, 0.0, 0.0);

    public final double field_72450_a, field_72448_b, field_72449_c; // x, y, z

    public Vector3d(double x, double y, double z) { field_72450_a = x; field_72448_b = y; field_72449_c = z; }

    public static Vector3d func_237489_a_(Vector3i p) {
        return new Vector3d(p.func_177958_n() + 0.5, p.func_177956_o() + 0.5, p.func_177952_p() + 0.5);
    }

    public double func_82615_a() { return field_72450_a; }
    public double func_82617_b() { return field_72448_b; }
    public double func_82616_c() { return field_72449_c; }

    public Vector3d func_72441_c(double x, double y, double z) { return new Vector3d(field_72450_a + x, field_72448_b + y, field_72449_c + z); }
    public Vector3d func_178787_e(Vector3d v) { return func_72441_c(v.field_72450_a, v.field_72448_b, v.field_72449_c); }
    public Vector3d func_178788_d(Vector3d v) { return func_72441_c(-v.field_72450_a, -v.field_72448_b, -v.field_72449_c); }

    public Vector3d func_72432_b() {
        double l = func_72433_c();
        return l < 1.0E-4 ? field_186680_a : new Vector3d(field_72450_a / l, field_72448_b / l, field_72449_c / l);
    }

    public Vector3d func_186678_a(double f) { return func_216372_d(f, f, f); }
    public Vector3d func_216369_h(Vector3d v) { return func_216372_d(v.field_72450_a, v.field_72448_b, v.field_72449_c); }
    public Vector3d func_216372_d(double x, double y, double z) { return new Vector3d(field_72450_a * x, field_72448_b * y, field_72449_c * z); }

    public double func_72438_d(Vector3d v) { return Math.sqrt(func_72436_e(v)); }

    public double func_72436_e(Vector3d v) {
        double dx = v.field_72450_a - field_72450_a, dy = v.field_72448_b - field_72448_b, dz = v.field_72449_c - field_72449_c;
        return dx * dx + dy * dy + dz * dz;
    }

    /**
     * Takes the square root in double; the game's length, like its normalize and distance, rounds
     * it through float, so results may differ in the last digits.
     */
    public double func_72433_c() { return Math.sqrt(func_189985_c()); }
    public double func_189985_c() { return field_72450_a * field_72450_a + field_72448_b * field_72448_b + field_72449_c * field_72449_c; }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Vector3d)) return false;
        Vector3d v = (Vector3d) o;
        return Double.compare(field_72450_a, v.field_72450_a) == 0 && Double.compare(field_72448_b, v.field_72448_b) == 0
                && Double.compare(field_72449_c, v.field_72449_c) == 0;
    }

    @Override public int hashCode() {
        int h = Double.hashCode(field_72450_a);
        h = 31 * h + Double.hashCode(field_72448_b);
        return 31 * h + Double.hashCode(field_72449_c);
    }

    @Override public String toString() { return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")"; }
}
