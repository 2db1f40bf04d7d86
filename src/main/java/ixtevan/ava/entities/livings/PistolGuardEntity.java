/*
 * A guard whose only choices are its weapon, a P226, and a yellow default colour. Everything else
 * it does comes from GunGuardEntity.
 */
package ixtevan.ava.entities.livings;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import ixtevan.ava.items.init.Pistols;

public class PistolGuardEntity extends GunGuardEntity
{
    public PistolGuardEntity(EntityType<? extends CreatureEntity> type, World worldIn)
    {
        super(type, worldIn);
    }

    @Override
    protected ItemStack getWeapon()
    {
        // A new stack is made on each call, so callers never share one instance.
        return new ItemStack(Pistols.P226);
    }

    @Override
    protected ColourTypes getDefaultColour()
    {
        return ColourTypes.YELLOW;
    }
}
