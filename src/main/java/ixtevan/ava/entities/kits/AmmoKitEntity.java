/*
 * onCollide gives the magazines and returns true, or returns false each time nothing could be
 * given. The second constructor places a kit at a point using the AMMO_KIT entity type.
 */
package ixtevan.ava.entities.kits;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import ixtevan.ava.entities.AVAEntities;
import ixtevan.ava.items.guns.AVAItemGun;
import ixtevan.ava.items.miscs.Ammo;

/**
 * Gives two magazines for the gun the player holds; a player holding anything else leaves it.
 */
public class AmmoKitEntity extends KitEntity
{
    public AmmoKitEntity(EntityType<? extends KitEntity> type, World worldIn)
    {
        super(type, worldIn);
    }

    @SuppressWarnings("unchecked")
    public AmmoKitEntity(World worldIn, double x, double y, double z)
    {
        super((EntityType<? extends KitEntity>) AVAEntities.AMMO_KIT, worldIn, x, y, z);
    }

    @Override
    protected boolean onCollide(PlayerEntity entityIn)
    {
        ItemStack held = entityIn.func_184614_ca();
        // An empty hand fails this test as well, so the player gets nothing.
        if (!(held.func_77973_b() instanceof AVAItemGun))
            return false;
        Item magazine = ((AVAItemGun) held.func_77973_b()).getMagazineType();
        // A gun whose magazine type is not an Ammo also gives nothing, and the kit stays.
        if (!(magazine instanceof Ammo))
            return false;
        // Two separate addToInventory calls, one magazine each.
        for (int i = 0; i < 2; ++i)
            ((Ammo) magazine).addToInventory(entityIn);
        return true;
    }
}
