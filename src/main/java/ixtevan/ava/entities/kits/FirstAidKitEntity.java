/*
 * onCollide heals and returns true, or returns false when the player has no health missing. The
 * second constructor places a kit at a point using the FIRST_AID_KIT entity type.
 */
package ixtevan.ava.entities.kits;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.world.World;

import ixtevan.ava.entities.AVAEntities;

/**
 * Heals a hurt player by 8 health; a player at full health leaves it lying.
 */
public class FirstAidKitEntity extends KitEntity
{
    public FirstAidKitEntity(EntityType<? extends KitEntity> type, World worldIn)
    {
        super(type, worldIn);
    }

    @SuppressWarnings("unchecked")
    public FirstAidKitEntity(World worldIn, double x, double y, double z)
    {
        super((EntityType<? extends KitEntity>) AVAEntities.FIRST_AID_KIT, worldIn, x, y, z);
    }

    @Override
    protected boolean onCollide(PlayerEntity entityIn)
    {
        // Health is compared with the maximum: at 20 of 20 the kit is refused.
        if (entityIn.func_110143_aJ() >= entityIn.func_110138_aP())
            return false;
        // A player missing less than 8 health still uses up the whole kit.
        entityIn.func_70691_i(8.0F);
        return true;
    }
}
