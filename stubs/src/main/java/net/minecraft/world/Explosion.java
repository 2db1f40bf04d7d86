// Stand-in for Minecraft (host), not its code: an explosion at a point with a size and mode.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;

public class Explosion {
    private final World world;
    @Nullable
    private final Entity exploder;
    private final double x;
    private final double y;
    private final double z;
    private final float size;
    private final Mode mode;
    private final List<BlockPos> affected = new ArrayList<>();

    public Explosion(World world, @Nullable Entity exploder, @Nullable DamageSource source, @Nullable ExplosionContext context,
                     double x, double y, double z, float size, boolean causesFire, Mode mode) {
        this.world = world;
        this.exploder = exploder;
        this.x = x;
        this.y = y;
        this.z = z;
        this.size = size;
        this.mode = mode;
    }

    /**
     * Empty here, so the affected list stays empty; Minecraft's version collects the blocks to
     * break and damages and pushes nearby entities.
     */
    public void func_77278_a() {}

    public void func_180342_d() { affected.clear(); }

    public List<BlockPos> func_180343_e() { return affected; }

    public Vector3d getPosition() { return new Vector3d(x, y, z); }

    @Nullable
    public Entity getExploder() { return exploder; }

    public enum Mode { NONE, BREAK, DESTROY }
}
