/*
 * Declares five rifle magazines and the five rifles that load them, plus a gold M4A1 built from
 * the same stats as the plain one. Each gun gets an AVAItemGun.Properties builder chain and its
 * own Recipe. The magazine fields must initialize before the guns, and M4A1 before M4A1_GOLD,
 * because later initializers read the earlier fields. registerAll must list every field, or that
 * item is never registered.
 */
package ixtevan.ava.items.init;

import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraftforge.registries.IForgeRegistry;

import ixtevan.ava.items.guns.AVAItemGun;
import ixtevan.ava.items.miscs.Ammo;
import ixtevan.ava.items.miscs.Recipe;

/**
 * The gold M4A1 is a skin of the M4A1: the same gun, painted at the gun colouring table.
 */
public class Rifles
{
    /**
     * All five magazines share one recipe shape. Each one still builds its own Recipe instance, so
     * changing one leaves the others alone.
     */
    public static Item M4A1_MAGAZINE = new Ammo(new Recipe().addItem(Items.field_151042_j, 2).addItem(Items.field_151016_H, 2)).setRegistryName("m4a1_magazine");
    public static Item MK20_MAGAZINE = new Ammo(new Recipe().addItem(Items.field_151042_j, 2).addItem(Items.field_151016_H, 2)).setRegistryName("mk20_magazine");
    public static Item FN_FNC_MAGAZINE = new Ammo(new Recipe().addItem(Items.field_151042_j, 2).addItem(Items.field_151016_H, 2)).setRegistryName("fn_fnc_magazine");
    public static Item XM8_MAGAZINE = new Ammo(new Recipe().addItem(Items.field_151042_j, 2).addItem(Items.field_151016_H, 2)).setRegistryName("xm8_magazine");
    public static Item FG42_MAGAZINE = new Ammo(new Recipe().addItem(Items.field_151042_j, 2).addItem(Items.field_151016_H, 2)).setRegistryName("fg42_magazine");

    /**
     * The cast keeps this field typed as AVAItemGun, because M4A1_GOLD passes it to skinned. A
     * plain Item field would not fit there.
     */
    public static AVAItemGun M4A1 = (AVAItemGun) new AVAItemGun(m4a1(), new Recipe().addItem(Items.field_151042_j, 12).addItem(Items.field_151137_ax, 4)).setRegistryName("m4a1");
    /**
     * m4a1() returns a new Properties on each call, so skinned(M4A1) changes only the gold copy
     * and not the builder behind M4A1. The gold recipe lists a single ingredient, with a count of
     * 4.
     */
    public static Item M4A1_GOLD = new AVAItemGun(m4a1().skinned(M4A1), new Recipe().addItem(Items.field_151043_k, 4)).setRegistryName("m4a1_gold");
    /**
     * MK20 holds 20 rounds for 8.0 damage, where the 30-round rifles deal 6.0. It also has its own
     * scope type.
     */
    public static Item MK20 = new AVAItemGun(new AVAItemGun.Properties().magazineType(MK20_MAGAZINE).maxAmmo(20).damage(8.0F).range(80).speed(6.0F)
            .reloadTime(2.0F).stability(55.0F).accuracy(65.0F).mobility(80.0F).scopeType(AVAItemGun.ScopeTypes.MK20),
            new Recipe().addItem(Items.field_151042_j, 14).addItem(Items.field_151137_ax, 4)).setRegistryName("mk20");
    /**
     * FN_FNC sets no scopeType, unlike M4A1, MK20 and XM8.
     */
    public static Item FN_FNC = new AVAItemGun(new AVAItemGun.Properties().magazineType(FN_FNC_MAGAZINE).maxAmmo(30).damage(6.0F).range(70).speed(10.0F)
            .reloadTime(1.75F).stability(50.0F).accuracy(55.0F).mobility(85.0F),
            new Recipe().addItem(Items.field_151042_j, 12).addItem(Items.field_151137_ax, 3)).setRegistryName("fn_fnc");
    public static Item XM8 = new AVAItemGun(new AVAItemGun.Properties().magazineType(XM8_MAGAZINE).maxAmmo(30).damage(6.0F).range(70).speed(11.0F)
            .reloadTime(2.0F).stability(55.0F).accuracy(55.0F).mobility(85.0F).scopeType(AVAItemGun.ScopeTypes.XM8),
            new Recipe().addItem(Items.field_151042_j, 12).addItem(Items.field_151137_ax, 4)).setRegistryName("xm8");
    /**
     * FG42 is the other 20-round rifle, and like FN_FNC it has no scope type.
     */
    public static Item FG42 = new AVAItemGun(new AVAItemGun.Properties().magazineType(FG42_MAGAZINE).maxAmmo(20).damage(7.0F).range(75).speed(9.0F)
            .reloadTime(1.75F).stability(45.0F).accuracy(55.0F).mobility(80.0F),
            new Recipe().addItem(Items.field_151042_j, 12).addItem(Items.field_151137_ax, 3)).setRegistryName("fg42");

    /**
     * Shared by M4A1 and M4A1_GOLD so their stats cannot drift apart. It reads M4A1_MAGAZINE,
     * which is only non-null because the magazine fields are declared above the guns that call
     * this.
     */
    private static AVAItemGun.Properties m4a1()
    {
        return new AVAItemGun.Properties().magazineType(M4A1_MAGAZINE).maxAmmo(30).damage(6.0F).range(70).speed(10.0F)
                .reloadTime(2.8F).stability(55.0F).accuracy(60.0F).mobility(85.0F).scopeType(AVAItemGun.ScopeTypes.M4A1);
    }

    public static void registerAll(IForgeRegistry<Item> registry)
    {
        // Magazines are listed before guns here, but only the field order above matters for
        // initialization. A new rifle or magazine must be added to this call as well.
        registry.registerAll(M4A1_MAGAZINE, MK20_MAGAZINE, FN_FNC_MAGAZINE, XM8_MAGAZINE, FG42_MAGAZINE, M4A1, M4A1_GOLD, MK20, FN_FNC, XM8, FG42);
    }
}
