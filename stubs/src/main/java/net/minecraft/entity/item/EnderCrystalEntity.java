// Stand-in for Minecraft (host), not its code: the end crystal, named by the mod's bullet rules only.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.world.World;

public abstract class EnderCrystalEntity extends Entity {
    protected EnderCrystalEntity(EntityType<?> type, World world) { super(type, world); }
}
