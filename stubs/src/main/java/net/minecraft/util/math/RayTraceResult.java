// Stand-in for Minecraft (host), not its code: what a ray trace hit.
package net.minecraft.util.math;

import net.minecraft.util.math.vector.Vector3d;

public abstract class RayTraceResult {
    protected final Vector3d field_216356_a;

    protected RayTraceResult(Vector3d hitVec) { this.field_216356_a = hitVec; }

    public Vector3d func_216347_e() { return field_216356_a; }

    public abstract Type func_216346_c();

    public enum Type { MISS, BLOCK, ENTITY }
}
