/*
 * Creates the gun crafting table's container type once, as a static constant from
 * GunCraftingTableContainer's constructor, and registerAll names it and adds it to the given
 * registry.
 */
package ixtevan.ava.registries;

import net.minecraft.inventory.container.ContainerType;
import net.minecraftforge.registries.IForgeRegistry;

import ixtevan.ava.blocks.crafting_table.GunCraftingTableContainer;

public class AVAContainerTypes {
    public static final ContainerType<GunCraftingTableContainer> GUN_CRAFTING_TABLE_CONTAINER = new ContainerType<>(GunCraftingTableContainer::new);
    public static void registerAll(IForgeRegistry<ContainerType<?>> registry){
        // The name has to be set before the registry call below, which adds the entry.
        GUN_CRAFTING_TABLE_CONTAINER.setRegistryName("gun_crafting_table_container");

        registry.registerAll(GUN_CRAFTING_TABLE_CONTAINER);
    }
}
