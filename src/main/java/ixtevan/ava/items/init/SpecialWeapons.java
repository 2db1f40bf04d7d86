/*
 * Declares two launcher ammo items and the two AVASpecialWeapon launchers that use them. Each
 * launcher takes a ProjectileFactory lambda in addition to Properties and Recipe, and the weapon
 * calls it to make the entity it fires. The ammo fields come first because the launchers'
 * magazineType reads them during static initialization.
 */
package ixtevan.ava.items.init;

import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraftforge.registries.IForgeRegistry;

import ixtevan.ava.entities.shootables.M202RocketEntity;
import ixtevan.ava.entities.throwables.GrenadeEntity;
import ixtevan.ava.items.guns.AVAItemGun;
import ixtevan.ava.items.guns.AVASpecialWeapon;
import ixtevan.ava.items.miscs.Ammo;
import ixtevan.ava.items.miscs.Recipe;

/**
 * Launchers fire projectile entities instead of bullets: the M202 a rocket that explodes on impact,
 * the GM94 a grenade that bounces until its range is travelled.
 */
public class SpecialWeapons
{
    /**
     * M202 rockets and GM94 grenades are ammo items like magazines, made with their own recipes.
     */
    public static Item M202_ROCKET = new Ammo(new Recipe().addItem(Items.field_151042_j, 2).addItem(Items.field_151016_H, 4)).setRegistryName("m202_rocket");
    public static Item GM94_GRENADE = new Ammo(new Recipe().addItem(Items.field_151042_j).addItem(Items.field_151016_H, 3)).setRegistryName("gm94_grenade");

    /**
     * The Properties set no damage, range or accuracy, unlike the gun files. What a shot does
     * comes from the entity the factory builds.
     */
    public static Item M202 = new AVASpecialWeapon(new AVAItemGun.Properties().magazineType(M202_ROCKET).maxAmmo(4).speed(1.0F).reloadTime(3.0F)
            .stability(30.0F).mobility(60.0F).scopeType(AVAItemGun.ScopeTypes.M202).manual(),
            new Recipe().addItem(Items.field_151042_j, 16).addItem(Items.field_151137_ax, 8),
            (world, shooter, spread, gun) -> new M202RocketEntity(shooter, world, gun)).setRegistryName("m202");
    /**
     * GM94 holds 3 rounds to the M202's 4, reloads in 2.0 against 3.0, and is the more mobile of
     * the two (75 against 60).
     */
    public static Item GM94 = new AVASpecialWeapon(new AVAItemGun.Properties().magazineType(GM94_GRENADE).maxAmmo(3).speed(1.5F).reloadTime(2.0F)
            .stability(40.0F).mobility(75.0F).scopeType(AVAItemGun.ScopeTypes.GM94).manual(),
            new Recipe().addItem(Items.field_151042_j, 12).addItem(Items.field_151137_ax, 6),
            (world, shooter, spread, gun) -> new GrenadeEntity(shooter, world, gun)).setRegistryName("gm94");

    public static void registerAll(IForgeRegistry<Item> registry)
    {
        // Both launchers and both ammo items must appear here to be registered.
        registry.registerAll(M202_ROCKET, GM94_GRENADE, M202, GM94);
    }
}
