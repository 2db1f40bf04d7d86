/*
 * Builds the gun crafting table's tile entity type once, as a static constant tied to
 * AVABlocks.GUN_CRAFTING_TABLE, and registerAll names and registers it.
 */
package ixtevan.ava.registries;

import net.minecraft.tileentity.TileEntityType;
import net.minecraftforge.registries.IForgeRegistry;

import ixtevan.ava.blocks.AVABlocks;
import ixtevan.ava.blocks.crafting_table.GunCraftingTableTE;

public class AVATileEntityTypes {
    /**
     * The constructor reference supplies new GunCraftingTableTE instances, and the block argument
     * ties this type to that one block.
     */
    public static final TileEntityType<GunCraftingTableTE> GUN_CRAFTING_TABLE_TE = TileEntityType.Builder.func_223042_a(GunCraftingTableTE::new, AVABlocks.GUN_CRAFTING_TABLE).func_206865_a(null);
    public static void registerAll(IForgeRegistry<TileEntityType<?>> registry){
        // Set before registration, like the container type.
        GUN_CRAFTING_TABLE_TE.setRegistryName("gun_crafting_table_te");

        registry.registerAll(GUN_CRAFTING_TABLE_TE);
    }
}
