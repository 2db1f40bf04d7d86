// Stand-in for Minecraft (host), not its code: finds the entity a projectile's path hits first.
package net.minecraft.entity.projectile;

import java.util.Optional;
import java.util.function.Predicate;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.EntityRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.World;

public class ProjectileHelper {
    @Nullable
    public static EntityRayTraceResult func_221269_a(World world, Entity projectile, Vector3d start, Vector3d end, AxisAlignedBB box, Predicate<Entity> filter) {
        double best = Double.MAX_VALUE;
        Entity hit = null;
        Vector3d hitVec = null;
        for (Entity entity : world.func_175674_a(projectile, box, filter)) {
            Optional<Vector3d> point = entity.func_174813_aQ().func_186662_g(0.3D).func_216365_b(start, end);
            if (point.isPresent() && start.func_72436_e(point.get()) < best) {
                best = start.func_72436_e(point.get());
                hit = entity;
                hitVec = point.get();
            }
        }
        // The result carries the entry point on the grown box, whereas Minecraft's uses the
        // entity's position as the hit vector.
        return hit == null ? null : new EntityRayTraceResult(hit, hitVec);
    }
}
