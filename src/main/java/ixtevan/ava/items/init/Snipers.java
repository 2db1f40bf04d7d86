/*
 * Declares three sniper magazines and three sniper rifles. The Mosin-Nagant and the M24 are
 * AVASingle instances; the SR-25 is a plain AVAItemGun marked manual(). All three chain
 * requireAim() and noCrosshair(), and each points at its magazine field, so the magazines must
 * stay declared first.
 */
package ixtevan.ava.items.init;

import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraftforge.registries.IForgeRegistry;

import ixtevan.ava.items.guns.AVAItemGun;
import ixtevan.ava.items.guns.AVASingle;
import ixtevan.ava.items.miscs.Ammo;
import ixtevan.ava.items.miscs.Recipe;

/**
 * Sniper rifles are accurate only while aimed and show no crosshair.
 */
public class Snipers
{
    /**
     * Mosin-Nagant and M24 magazines call the one-argument addItem for their first ingredient. The
     * SR-25 magazine gives an explicit count of 2.
     */
    public static Item MOSIN_NAGANT_MAGAZINE = new Ammo(new Recipe().addItem(Items.field_151042_j).addItem(Items.field_151016_H, 2)).setRegistryName("mosin_nagant_magazine");
    public static Item M24_MAGAZINE = new Ammo(new Recipe().addItem(Items.field_151042_j).addItem(Items.field_151016_H, 2)).setRegistryName("m24_magazine");
    public static Item SR_25_MAGAZINE = new Ammo(new Recipe().addItem(Items.field_151042_j, 2).addItem(Items.field_151016_H, 2)).setRegistryName("sr_25_magazine");

    /**
     * At 25.0 damage and 5 rounds, this is the hardest-hitting gun in these files. Its recipe uses
     * a different second ingredient than the M24 and SR-25.
     */
    public static Item MOSIN_NAGANT = new AVASingle(new AVAItemGun.Properties().magazineType(MOSIN_NAGANT_MAGAZINE).maxAmmo(5).damage(25.0F).range(120).speed(1.0F)
            .reloadTime(3.0F).stability(30.0F).accuracy(90.0F).mobility(70.0F).scopeType(AVAItemGun.ScopeTypes.MOSIN_NAGANT).requireAim().noCrosshair(),
            new Recipe().addItem(Items.field_151042_j, 10).addItem(Items.field_151055_y, 4)).setRegistryName("mosin_nagant");
    /**
     * M24 is the only gun here that sets fireAnimationTime, to 20. It uses the SR25 scope type,
     * the same as SR_25.
     */
    public static Item M24 = new AVASingle(new AVAItemGun.Properties().magazineType(M24_MAGAZINE).maxAmmo(5).damage(22.0F).range(120).speed(1.0F)
            .reloadTime(2.5F).stability(35.0F).accuracy(90.0F).mobility(70.0F).scopeType(AVAItemGun.ScopeTypes.SR25).requireAim().noCrosshair().fireAnimationTime(20),
            new Recipe().addItem(Items.field_151042_j, 12).addItem(Items.field_151137_ax, 4)).setRegistryName("m24");
    /**
     * SR_25 is an AVAItemGun with manual(), not AVASingle. It trades damage (15.0) for a 10-round
     * magazine and speed 3.0.
     */
    public static Item SR_25 = new AVAItemGun(new AVAItemGun.Properties().magazineType(SR_25_MAGAZINE).maxAmmo(10).damage(15.0F).range(110).speed(3.0F)
            .reloadTime(2.5F).stability(40.0F).accuracy(85.0F).mobility(75.0F).scopeType(AVAItemGun.ScopeTypes.SR25).requireAim().noCrosshair().manual(),
            new Recipe().addItem(Items.field_151042_j, 14).addItem(Items.field_151137_ax, 6)).setRegistryName("sr_25");

    public static void registerAll(IForgeRegistry<Item> registry)
    {
        // Any sniper or magazine added above must also be added here, or it stays unregistered.
        registry.registerAll(MOSIN_NAGANT_MAGAZINE, M24_MAGAZINE, SR_25_MAGAZINE, MOSIN_NAGANT, M24, SR_25);
    }
}
