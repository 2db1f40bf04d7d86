package ixtevan.ava.entities.livings;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import ixtevan.ava.items.init.SpecialWeapons;

/**
 * Fires the GM94; its grenades are re-aimed at the target as they leave the launcher.
 */
public class GrenadeLauncherGuardEntity extends GunGuardEntity
{
    public GrenadeLauncherGuardEntity(EntityType<? extends CreatureEntity> type, World worldIn)
    {
        super(type, worldIn);
    }

    @Override
    protected ItemStack getWeapon()
    {
        return new ItemStack(SpecialWeapons.GM94);
    }

    @Override
    protected ColourTypes getDefaultColour()
    {
        return ColourTypes.RED;
    }
}
