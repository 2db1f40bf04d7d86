/*
 * Holds the mod's five block instances in static fields and registers them with Forge, along with
 * one BlockItem per block. registerAllBlocks replaces the first three fields with fresh instances
 * before registering them, while the two boost blocks keep the instances built when the class
 * loaded. registerAllItems reads the fields, so it must run after block registration for each item
 * to wrap the block that was actually registered.
 */
package ixtevan.ava.blocks;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItem;
import net.minecraft.item.Item;
import net.minecraft.item.Rarity;
import net.minecraftforge.registries.IForgeRegistry;

import ixtevan.ava.blocks.boost_block.BoostBlock;
import ixtevan.ava.blocks.colouring_table.GunColouringTable;
import ixtevan.ava.blocks.crafting_table.GunCraftingTable;
import ixtevan.ava.misc.AVAItemGroups;

public class AVABlocks {
    /**
     * The same material and 2/3 hardness and resistance are repeated in registerAllBlocks, so
     * change both places together.
     */
    public static Block GUN_CRAFTING_TABLE = new GunCraftingTable(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200948_a(2.0F, 3.0F)).setRegistryName("gun_crafting_table");
    public static Block GUN_COLOURING_TABLE = new GunColouringTable(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200948_a(2.0F, 3.0F)).setRegistryName("gun_colouring_table");
    public static Block AMMO_KIT_SUPPLIER = new AmmoKitSupplier().setRegistryName("ammo_kit_supplier");
    /**
     * Both boost blocks share one class, and BoostBlock tells them apart by identity against
     * ATTACK_DAMAGE_BOOST_BLOCK, so this field must hold the instance that gets registered.
     */
    public static Block ATTACK_DAMAGE_BOOST_BLOCK = new BoostBlock().setRegistryName("attack_damage_boost_block");
    public static Block HEALTH_BOOST_BLOCK = new BoostBlock().setRegistryName("health_boost_block");

    /**
     * Each item uses its block's registry name. The two tables go in the main tab, and the
     * supplier and boost blocks go in the map-creation tab with epic rarity.
     */
    public static void registerAllItems(IForgeRegistry<Item> registry) {
        registry.registerAll(
                new BlockItem(GUN_CRAFTING_TABLE, new Item.Properties().func_200916_a(AVAItemGroups.MAIN)).setRegistryName("gun_crafting_table"),
                new BlockItem(GUN_COLOURING_TABLE, new Item.Properties().func_200916_a(AVAItemGroups.MAIN)).setRegistryName("gun_colouring_table"),
                new BlockItem(AMMO_KIT_SUPPLIER, new Item.Properties().func_200916_a(AVAItemGroups.MAP_CREATION).func_208103_a(Rarity.EPIC)).setRegistryName("ammo_kit_supplier"),
                new BlockItem(ATTACK_DAMAGE_BOOST_BLOCK, new Item.Properties().func_200916_a(AVAItemGroups.MAP_CREATION).func_208103_a(Rarity.EPIC)).setRegistryName("attack_damage_boost_block"),
                new BlockItem(HEALTH_BOOST_BLOCK, new Item.Properties().func_200916_a(AVAItemGroups.MAP_CREATION).func_208103_a(Rarity.EPIC)).setRegistryName("health_boost_block")
        );
    }

    public static void registerAllBlocks(IForgeRegistry<Block> registry) {

        // The assignments inside the argument list swap in new instances, which registerAllItems
        // then wraps. The boost blocks are registered unchanged, so the identity check in
        // BoostBlock keeps matching.
        registry.registerAll(
                GUN_CRAFTING_TABLE = new GunCraftingTable(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200948_a(2.0F, 3.0F)).setRegistryName("gun_crafting_table"),
                GUN_COLOURING_TABLE = new GunColouringTable(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200948_a(2.0F, 3.0F)).setRegistryName("gun_colouring_table"),
                AMMO_KIT_SUPPLIER =  new AmmoKitSupplier().setRegistryName("ammo_kit_supplier"),
                ATTACK_DAMAGE_BOOST_BLOCK,
                HEALTH_BOOST_BLOCK
        );
    }
}
