/*
 * Declares the submachine guns and the Remington 870 shotgun, together with their ammo items. The
 * shotgun is an AVAManual and the rest are AVAItemGun. Ammo fields come first because each gun's
 * magazineType reads one during static initialization.
 */
package ixtevan.ava.items.init;

import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraftforge.registries.IForgeRegistry;

import ixtevan.ava.items.guns.AVAItemGun;
import ixtevan.ava.items.guns.AVAManual;
import ixtevan.ava.items.miscs.Ammo;
import ixtevan.ava.items.miscs.Recipe;

/**
 * The Remington 870 is pump-action: it loads one shell per reload cycle.
 */
public class SubmachineGuns
{
    /**
     * This is the only ammo recipe in these files that calls setResultCount, with 6. Its maxAmmo
     * is also 6, so one craft can fill the gun.
     */
    public static Item REMINGTON870_SHELLS = new Ammo(new Recipe().addItem(Items.field_151042_j).addItem(Items.field_151016_H).setResultCount(6)).setRegistryName("remington870_shells");
    /**
     * The four SMG magazines share one recipe shape, but each builds a separate Recipe.
     */
    public static Item MP5K_MAGAZINE = new Ammo(new Recipe().addItem(Items.field_151042_j, 2).addItem(Items.field_151016_H)).setRegistryName("mp5k_magazine");
    public static Item MP5SD5_MAGAZINE = new Ammo(new Recipe().addItem(Items.field_151042_j, 2).addItem(Items.field_151016_H)).setRegistryName("mp5sd5_magazine");
    public static Item X95R_MAGAZINE = new Ammo(new Recipe().addItem(Items.field_151042_j, 2).addItem(Items.field_151016_H)).setRegistryName("x95r_magazine");
    public static Item MK18_MAGAZINE = new Ammo(new Recipe().addItem(Items.field_151042_j, 2).addItem(Items.field_151016_H)).setRegistryName("mk18_magazine");

    /**
     * REMINGTON870 uses AVAManual and has a 0.5 reload time. Per the class comment that is one
     * shell per cycle, so 6 shells take six cycles. Its 25 range is the shortest of these guns.
     */
    public static Item REMINGTON870 = new AVAManual(new AVAItemGun.Properties().magazineType(REMINGTON870_SHELLS).maxAmmo(6).damage(4.0F).range(25).speed(1.5F)
            .reloadTime(0.5F).stability(35.0F).accuracy(30.0F).mobility(85.0F),
            new Recipe().addItem(Items.field_151042_j, 10).addItem(Items.field_151055_y, 2)).setRegistryName("remington870");
    /**
     * MP5K is the fastest and most mobile of these guns, at speed 12.0 and mobility 95.
     */
    public static Item MP5K = new AVAItemGun(new AVAItemGun.Properties().magazineType(MP5K_MAGAZINE).maxAmmo(30).damage(4.0F).range(45).speed(12.0F)
            .reloadTime(1.75F).stability(60.0F).accuracy(50.0F).mobility(95.0F),
            new Recipe().addItem(Items.field_151042_j, 9).addItem(Items.field_151137_ax, 2)).setRegistryName("mp5k");
    /**
     * MP5SD5 matches MP5K apart from speed 11.0, accuracy 55, mobility 90, a slightly larger
     * recipe and silenced(). It is the only gun in these files that calls silenced().
     */
    public static Item MP5SD5 = new AVAItemGun(new AVAItemGun.Properties().magazineType(MP5SD5_MAGAZINE).maxAmmo(30).damage(4.0F).range(45).speed(11.0F)
            .reloadTime(1.75F).stability(60.0F).accuracy(55.0F).mobility(90.0F).silenced(),
            new Recipe().addItem(Items.field_151042_j, 10).addItem(Items.field_151137_ax, 2)).setRegistryName("mp5sd5");
    /**
     * X95R is the only SMG here with a scope type. It deals 5.0 damage and has the 50 range.
     */
    public static Item X95R = new AVAItemGun(new AVAItemGun.Properties().magazineType(X95R_MAGAZINE).maxAmmo(30).damage(5.0F).range(50).speed(12.0F)
            .reloadTime(2.0F).stability(55.0F).accuracy(50.0F).mobility(90.0F).scopeType(AVAItemGun.ScopeTypes.X95R),
            new Recipe().addItem(Items.field_151042_j, 10).addItem(Items.field_151137_ax, 3)).setRegistryName("x95r");
    /**
     * MK18 differs from X95R only in speed 11.0, accuracy 55, range 55 and having no scope type.
     */
    public static Item MK18 = new AVAItemGun(new AVAItemGun.Properties().magazineType(MK18_MAGAZINE).maxAmmo(30).damage(5.0F).range(55).speed(11.0F)
            .reloadTime(2.0F).stability(55.0F).accuracy(55.0F).mobility(90.0F),
            new Recipe().addItem(Items.field_151042_j, 10).addItem(Items.field_151137_ax, 3)).setRegistryName("mk18");

    public static void registerAll(IForgeRegistry<Item> registry)
    {
        // Every ammo item and gun above has to be named here to be registered.
        registry.registerAll(REMINGTON870_SHELLS, MP5K_MAGAZINE, MP5SD5_MAGAZINE, X95R_MAGAZINE, MK18_MAGAZINE, REMINGTON870, MP5K, MP5SD5, X95R, MK18);
    }
}
