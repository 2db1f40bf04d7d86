/*
 * A guard armed with an M4A1. Unlike the pistol guard it does not override getDefaultColour, so it
 * keeps GunGuardEntity's colour.
 */
package ixtevan.ava.entities.livings;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import ixtevan.ava.items.init.Rifles;

public class RifleGuardEntity extends GunGuardEntity
{
    public RifleGuardEntity(EntityType<? extends CreatureEntity> type, World worldIn)
    {
        super(type, worldIn);
    }

    @Override
    protected ItemStack getWeapon()
    {
        // A new stack is made on each call.
        return new ItemStack(Rifles.M4A1);
    }
}
