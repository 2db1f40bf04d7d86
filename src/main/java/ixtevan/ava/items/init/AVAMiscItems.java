/*
 * Declares the miscellaneous items as static fields, which are built when the class loads.
 * registerAll then gives every one of them to the item registry. An item declared here but left
 * out of that call would never be registered.
 */
package ixtevan.ava.items.init;

import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.Rarity;
import net.minecraftforge.registries.IForgeRegistry;

import ixtevan.ava.items.miscs.AVAArmourMaterial;
import ixtevan.ava.items.miscs.AmmoKit;
import ixtevan.ava.items.miscs.Armours;
import ixtevan.ava.items.miscs.Binocular;
import ixtevan.ava.misc.AVAItemGroups;

public class AVAMiscItems
{
    public static Item BINOCULAR = new Binocular().setRegistryName("binocular");
    /**
     * The second constructor argument is true for this kit and false for the unlimited one. The
     * two kits also differ in their Item.Properties: func_200918_c(300) here, against
     * func_200917_a(1) and epic rarity there, and they sit in different item groups.
     */
    public static Item AMMO_KIT = new AmmoKit(new Item.Properties().func_200918_c(300).func_200916_a(AVAItemGroups.MAIN), true).setRegistryName("ammo_kit");
    public static Item AMMO_KIT_UNLIMITED = new AmmoKit(new Item.Properties().func_200917_a(1).func_200916_a(AVAItemGroups.MAP_CREATION).func_208103_a(Rarity.EPIC), false).setRegistryName("ammo_kit_unlimited");

    /**
     * Eight armour pieces: four slots for each of the two materials.
     */
    public static Item EU_STANDARD_HELMET = armour(AVAArmourMaterial.EU_STANDARD, EquipmentSlotType.HEAD).setRegistryName("eu_standard_helmet");
    public static Item EU_STANDARD_CHESTPLATE = armour(AVAArmourMaterial.EU_STANDARD, EquipmentSlotType.CHEST).setRegistryName("eu_standard_chestplate");
    public static Item EU_STANDARD_LEGGINGS = armour(AVAArmourMaterial.EU_STANDARD, EquipmentSlotType.LEGS).setRegistryName("eu_standard_leggings");
    public static Item EU_STANDARD_BOOTS = armour(AVAArmourMaterial.EU_STANDARD, EquipmentSlotType.FEET).setRegistryName("eu_standard_boots");
    public static Item NRF_STANDARD_HELMET = armour(AVAArmourMaterial.NRF_STANDARD, EquipmentSlotType.HEAD).setRegistryName("nrf_standard_helmet");
    public static Item NRF_STANDARD_CHESTPLATE = armour(AVAArmourMaterial.NRF_STANDARD, EquipmentSlotType.CHEST).setRegistryName("nrf_standard_chestplate");
    public static Item NRF_STANDARD_LEGGINGS = armour(AVAArmourMaterial.NRF_STANDARD, EquipmentSlotType.LEGS).setRegistryName("nrf_standard_leggings");
    public static Item NRF_STANDARD_BOOTS = armour(AVAArmourMaterial.NRF_STANDARD, EquipmentSlotType.FEET).setRegistryName("nrf_standard_boots");

    /**
     * Each piece gets its own fresh Properties with only the MAIN group set.
     */
    private static Item armour(AVAArmourMaterial material, EquipmentSlotType slot)
    {
        return new Armours(material, slot, new Item.Properties().func_200916_a(AVAItemGroups.MAIN));
    }

    public static void registerAll(IForgeRegistry<Item> registry)
    {
        // Eleven items, which is every field declared above.
        registry.registerAll(BINOCULAR, AMMO_KIT, AMMO_KIT_UNLIMITED, EU_STANDARD_HELMET, EU_STANDARD_CHESTPLATE, EU_STANDARD_LEGGINGS, EU_STANDARD_BOOTS,
                NRF_STANDARD_HELMET, NRF_STANDARD_CHESTPLATE, NRF_STANDARD_LEGGINGS, NRF_STANDARD_BOOTS);
    }
}
