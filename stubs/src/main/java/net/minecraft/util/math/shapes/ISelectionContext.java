// Stand-in for Minecraft (host), not its code: who a shape is asked for.
package net.minecraft.util.math.shapes;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;

public interface ISelectionContext {
    static ISelectionContext func_216377_a() { return () -> null; }

    static ISelectionContext func_216374_a(Entity entity) { return () -> entity; }

    @Nullable
    Entity getEntity();
}
