/*
 * Static fields are initialised top to bottom, so a magazine field must already hold its item when
 * the gun that names it in magazineType is built; otherwise the gun would get null. Each gun pairs
 * a chained Properties with a Recipe of counted ingredients. registerAll registers the magazines
 * before the guns.
 */
package ixtevan.ava.items.init;

import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraftforge.registries.IForgeRegistry;

import ixtevan.ava.items.guns.AVABulletFilledGun;
import ixtevan.ava.items.guns.AVAItemGun;
import ixtevan.ava.items.miscs.Ammo;
import ixtevan.ava.items.miscs.Recipe;

/**
 * Magazines are declared before the guns that load them.
 */
public class Pistols
{
    /**
     * Both magazines use the same two ingredients, added without an explicit count.
     */
    public static Item P226_MAGAZINE = new Ammo(new Recipe().addItem(Items.field_151042_j).addItem(Items.field_151016_H)).setRegistryName("p226_magazine");
    public static Item SW1911_COLT_MAGAZINE = new Ammo(new Recipe().addItem(Items.field_151042_j).addItem(Items.field_151016_H)).setRegistryName("sw1911_colt_magazine");
    /**
     * setResultCount(6) makes one craft give six rounds, the same as the Python's maxAmmo(6).
     */
    public static Item PYTHON357_ROUNDS = new Ammo(new Recipe().addItem(Items.field_151042_j).addItem(Items.field_151016_H).setResultCount(6)).setRegistryName("python357_rounds");

    /**
     * The gun recipe takes 6 of the first ingredient and 2 of the second; the 1911 below needs 3
     * of the second, and the Python needs 8 and 3.
     */
    public static Item P226 = new AVAItemGun(new AVAItemGun.Properties().magazineType(P226_MAGAZINE).maxAmmo(12).damage(7.0F).range(40).speed(6.0F)
            .reloadTime(1.5F).stability(60.0F).accuracy(60.0F).mobility(95.0F).manual(),
            new Recipe().addItem(Items.field_151042_j, 6).addItem(Items.field_151016_H, 2)).setRegistryName("p226");
    public static Item SW1911_COLT = new AVAItemGun(new AVAItemGun.Properties().magazineType(SW1911_COLT_MAGAZINE).maxAmmo(8).damage(8.0F).range(40).speed(5.0F)
            .reloadTime(1.5F).stability(55.0F).accuracy(60.0F).mobility(95.0F).manual(),
            new Recipe().addItem(Items.field_151042_j, 6).addItem(Items.field_151016_H, 3)).setRegistryName("sw1911_colt");
    /**
     * Built as an AVABulletFilledGun rather than an AVAItemGun, and loaded with loose rounds
     * instead of a magazine.
     */
    public static Item PYTHON357 = new AVABulletFilledGun(new AVAItemGun.Properties().magazineType(PYTHON357_ROUNDS).maxAmmo(6).damage(12.0F).range(45).speed(3.0F)
            .reloadTime(2.0F).stability(40.0F).accuracy(65.0F).mobility(95.0F).manual(),
            new Recipe().addItem(Items.field_151042_j, 8).addItem(Items.field_151016_H, 3)).setRegistryName("python357");

    public static void registerAll(IForgeRegistry<Item> registry)
    {
        // Six items, magazines first, matching the order in which they were declared.
        registry.registerAll(P226_MAGAZINE, SW1911_COLT_MAGAZINE, PYTHON357_ROUNDS, P226, SW1911_COLT, PYTHON357);
    }
}
