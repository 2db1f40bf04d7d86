// Stand-in for Minecraft (host), not its code: a block ray trace request.
package net.minecraft.util.math;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.vector.Vector3d;

public class RayTraceContext {
    private final Vector3d start;
    private final Vector3d end;
    private final BlockMode blockMode;
    private final FluidMode fluidMode;

    /**
     * The entity is dropped here, while the game uses it to choose collision shapes for that
     * entity.
     */
    public RayTraceContext(Vector3d start, Vector3d end, BlockMode blockMode, FluidMode fluidMode, @Nullable Entity entity) {
        this.start = start;
        this.end = end;
        this.blockMode = blockMode;
        this.fluidMode = fluidMode;
    }

    public Vector3d func_222253_b() { return start; }

    public Vector3d func_222250_a() { return end; }

    public BlockMode blockMode() { return blockMode; }

    public FluidMode fluidMode() { return fluidMode; }

    public enum BlockMode { COLLIDER, OUTLINE, VISUAL }

    public enum FluidMode { NONE, SOURCE_ONLY, ANY }
}
