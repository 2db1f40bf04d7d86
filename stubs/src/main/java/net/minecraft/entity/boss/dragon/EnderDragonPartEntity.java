// Stand-in for Minecraft (host), not its code: a part of the ender dragon, named by the mod's bullet rules only.
package net.minecraft.entity.boss.dragon;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public abstract class EnderDragonPartEntity extends Entity {
    protected EnderDragonPartEntity(EntityType<?> type, World world) { super(type, world); }
}
