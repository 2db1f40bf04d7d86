// Stand-in for Minecraft (host), not its code: the explosion rules of an explosion caused by an entity.
package net.minecraft.world;

import net.minecraft.entity.Entity;

public class EntityExplosionContext extends ExplosionContext {
    private final Entity entity;

    public EntityExplosionContext(Entity entity) { this.entity = entity; }

    public Entity getEntity() { return entity; }
}
