// Stand-in for Minecraft (host), not its code: a thrown projectile that falls under gravity.
package net.minecraft.entity.projectile;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

public abstract class ThrowableEntity extends Entity {
    protected ThrowableEntity(EntityType<? extends ThrowableEntity> type, World world) { super(type, world); }

    protected ThrowableEntity(EntityType<? extends ThrowableEntity> type, double x, double y, double z, World world) {
        this(type, world);
        func_70107_b(x, y, z);
    }

    /**
     * Always null in this stub, while Minecraft returns the entity recorded as the thrower.
     */
    @Nullable
    public Entity func_234616_v_() { return null; }

    protected float func_70185_h() { return 0.03F; }

    /**
     * Does nothing here; Minecraft passes an entity or block hit on to its own hit handlers.
     */
    protected void func_70227_a(RayTraceResult result) {}

    @Override
    public void func_213281_b(CompoundNBT compound) {}

    @Override
    public void func_70037_a(CompoundNBT compound) {}
}
