// Stand-in for Minecraft (host), not its code: the enderman, named by the mod's damage rules only.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public abstract class EndermanEntity extends MonsterEntity {
    protected EndermanEntity(EntityType<? extends EndermanEntity> type, World world) { super(type, world); }
}
