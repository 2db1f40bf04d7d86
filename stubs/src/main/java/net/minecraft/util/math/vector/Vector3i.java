// Stand-in for Minecraft's Vector3i (host), not its code: an immutable integer vector.
package net.minecraft.util.math.vector;

public class Vector3i {
    private final int x, y, z;

    public Vector3i(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

    public int func_177958_n() { return x; }
    public int func_177956_o() { return y; }
    public int func_177952_p() { return z; }

    @Override public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof Vector3i)) return false;
        Vector3i v = (Vector3i) o;
        return x == v.x && y == v.y && z == v.z;
    }

    @Override public int hashCode() { return (y + z * 31) * 31 + x; }

    /**
     * Minecraft prints Vector3i{x=1, y=2, z=3}; this stub prints (1, 2, 3).
     */
    @Override public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
