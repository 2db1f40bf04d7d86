// Stand-in for Minecraft's AxisAlignedBB (host), not its code: an immutable axis-aligned box.
package net.minecraft.util.math;

import java.util.Optional;
import net.minecraft.util.math.vector.Vector3d;

public class AxisAlignedBB {
    public final double field_72340_a, field_72338_b, field_72339_c; // min x, y, z
    public final double field_72336_d, field_72337_e, field_72334_f; // max x, y, z

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        field_72340_a = Math.min(x1, x2); field_72338_b = Math.min(y1, y2); field_72339_c = Math.min(z1, z2);
        field_72336_d = Math.max(x1, x2); field_72337_e = Math.max(y1, y2); field_72334_f = Math.max(z1, z2);
    }

    public AxisAlignedBB(BlockPos p) {
        this(p.func_177958_n(), p.func_177956_o(), p.func_177952_p(), p.func_177958_n() + 1, p.func_177956_o() + 1, p.func_177952_p() + 1);
    }

    public AxisAlignedBB(Vector3d a, Vector3d b) {
        this(a.field_72450_a, a.field_72448_b, a.field_72449_c, b.field_72450_a, b.field_72448_b, b.field_72449_c);
    }

    public AxisAlignedBB func_186662_g(double v) { return func_72314_b(v, v, v); }

    public AxisAlignedBB func_72314_b(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a - x, field_72338_b - y, field_72339_c - z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }

    public AxisAlignedBB func_216361_a(Vector3d v) { return func_72321_a(v.field_72450_a, v.field_72448_b, v.field_72449_c); }

    public AxisAlignedBB func_72321_a(double x, double y, double z) {
        return new AxisAlignedBB(
                field_72340_a + Math.min(x, 0), field_72338_b + Math.min(y, 0), field_72339_c + Math.min(z, 0),
                field_72336_d + Math.max(x, 0), field_72337_e + Math.max(y, 0), field_72334_f + Math.max(z, 0));
    }

    public AxisAlignedBB func_72317_d(double x, double y, double z) {
        return new AxisAlignedBB(field_72340_a + x, field_72338_b + y, field_72339_c + z, field_72336_d + x, field_72337_e + y, field_72334_f + z);
    }

    public AxisAlignedBB func_186664_h(double v) { return func_186662_g(-v); }

    public boolean func_72326_a(AxisAlignedBB o) {
        return field_72340_a < o.field_72336_d && field_72336_d > o.field_72340_a
                && field_72338_b < o.field_72337_e && field_72337_e > o.field_72338_b
                && field_72339_c < o.field_72334_f && field_72334_f > o.field_72339_c;
    }

    /** Where the segment from -> to first enters this box (closed); from itself when it starts inside; empty on a miss. */
    public Optional<Vector3d> func_216365_b(Vector3d from, Vector3d to) {
        double[] t = {0.0, 1.0}; // [enter, exit] along the segment
        // This stub counts a hit exactly at either end of the segment, while the game takes only
        // hits strictly between its ends.
        if (!clip(from.field_72450_a, to.field_72450_a - from.field_72450_a, field_72340_a, field_72336_d, t)
                || !clip(from.field_72448_b, to.field_72448_b - from.field_72448_b, field_72338_b, field_72337_e, t)
                || !clip(from.field_72449_c, to.field_72449_c - from.field_72449_c, field_72339_c, field_72334_f, t)) {
            return Optional.empty();
        }
        // This stub returns from when the segment starts inside the box, while the game finds no
        // entering face and returns empty.
        if (t[0] <= 0.0) return Optional.of(from);
        return Optional.of(from.func_178787_e(to.func_178788_d(from).func_186678_a(t[0])));
    }

    /** Narrows t = [enter, exit] to where start + s*d lies in [min, max]; false when the interval becomes empty. */
    private static boolean clip(double start, double d, double min, double max, double[] t) {
        if (d == 0.0) return start >= min && start <= max;
        double a = (min - start) / d, b = (max - start) / d;
        if (a > b) { double s = a; a = b; b = s; }
        if (a > t[0]) t[0] = a;
        if (b < t[1]) t[1] = b;
        return t[0] <= t[1];
    }

    /**
     * The text differs from the game's, which prints AABB[min] -> [max].
     */
    @Override public String toString() {
        return "box[" + field_72340_a + ", " + field_72338_b + ", " + field_72339_c + " -> " + field_72336_d + ", " + field_72337_e + ", " + field_72334_f + "]";
    }
}
