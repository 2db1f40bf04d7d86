/*
 * Static handlers on the mod bus. Each registry event hands its registry to the class that
 * declares those objects. Tile entity types and container types are instead built here, inside
 * their handlers, and kept in public static fields, so those fields stay null until their event
 * has run. commonSetup comes after the registry events and only sets the entity attributes.
 */
package ixtevan.ava.events;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityType;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;

import ixtevan.ava.blocks.AVABlocks;
import ixtevan.ava.blocks.boost_block.BoostTileEntity;
import ixtevan.ava.blocks.colouring_table.GunColouringTableContainer;
import ixtevan.ava.blocks.colouring_table.GunColouringTableTE;
import ixtevan.ava.blocks.crafting_table.GunCraftingTableContainer;
import ixtevan.ava.blocks.crafting_table.GunCraftingTableTE;
import ixtevan.ava.entities.AVAEntities;
import ixtevan.ava.items.init.AVAMiscItems;
import ixtevan.ava.items.init.Pistols;
import ixtevan.ava.items.init.Projectiles;
import ixtevan.ava.items.init.Rifles;
import ixtevan.ava.items.init.Snipers;
import ixtevan.ava.items.init.SpecialWeapons;
import ixtevan.ava.items.init.SubmachineGuns;
import ixtevan.ava.misc.AVASounds;

/**
 * Registers what the mod declares. Forge posts the registry events in order (sounds, blocks,
 * items, entities, tile entities, containers), so the tile entity types are built once the blocks
 * they belong to are registered.
 */
@Mod.EventBusSubscriber(modid = "ava", bus = Mod.EventBusSubscriber.Bus.MOD)
public class CommonModEventBus
{
    /**
     * Null until registerContainers assigns them.
     */
    public static ContainerType<GunCraftingTableContainer> GUN_CRAFTING_TABLE_CONTAINER;
    public static ContainerType<GunColouringTableContainer> GUN_COLOURING_TABLE_CONTAINER;
    public static TileEntityType<GunCraftingTableTE> GUN_CRAFTING_TABLE_TE;
    public static TileEntityType<GunColouringTableTE> GUN_COLOURING_TABLE_TE;
    /**
     * A single type covers both boost blocks.
     */
    public static TileEntityType<BoostTileEntity> BOOST_TE;

    @SubscribeEvent
    public static void registerSounds(RegistryEvent.Register<SoundEvent> event)
    {
        AVASounds.registerAll(event.getRegistry());
    }

    @SubscribeEvent
    public static void registerBlocks(RegistryEvent.Register<Block> event)
    {
        AVABlocks.registerAllBlocks(event.getRegistry());
    }

    @SubscribeEvent
    public static void registerItems(RegistryEvent.Register<Item> event)
    {
        // Each holder class builds its static item fields when it is first loaded, which is at the
        // latest here, just before its items are registered.
        AVABlocks.registerAllItems(event.getRegistry());
        Pistols.registerAll(event.getRegistry());
        Rifles.registerAll(event.getRegistry());
        Snipers.registerAll(event.getRegistry());
        SubmachineGuns.registerAll(event.getRegistry());
        SpecialWeapons.registerAll(event.getRegistry());
        Projectiles.registerAll(event.getRegistry());
        AVAMiscItems.registerAll(event.getRegistry());
    }

    @SubscribeEvent
    public static void registerEntities(RegistryEvent.Register<EntityType<?>> event)
    {
        AVAEntities.registerAll(event.getRegistry());
    }

    @SubscribeEvent
    @SuppressWarnings("unchecked")
    public static void registerTileEntities(RegistryEvent.Register<TileEntityType<?>> event)
    {
        // The cast is unchecked because setRegistryName returns the builder's wider type rather
        // than TileEntityType<GunCraftingTableTE>.
        GUN_CRAFTING_TABLE_TE = (TileEntityType<GunCraftingTableTE>) TileEntityType.Builder.func_223042_a(GunCraftingTableTE::new, AVABlocks.GUN_CRAFTING_TABLE).func_206865_a(null).setRegistryName("gun_crafting_table_te");
        GUN_COLOURING_TABLE_TE = (TileEntityType<GunColouringTableTE>) TileEntityType.Builder.func_223042_a(GunColouringTableTE::new, AVABlocks.GUN_COLOURING_TABLE).func_206865_a(null).setRegistryName("gun_colouring_table_te");
        // One type is listed as valid for two blocks, so either boost block can hold a
        // BoostTileEntity.
        BOOST_TE = (TileEntityType<BoostTileEntity>) TileEntityType.Builder.func_223042_a(BoostTileEntity::new, AVABlocks.ATTACK_DAMAGE_BOOST_BLOCK, AVABlocks.HEALTH_BOOST_BLOCK).func_206865_a(null).setRegistryName("boost_te");
        // All three types are assigned before this one call registers them.
        event.getRegistry().registerAll(GUN_CRAFTING_TABLE_TE, GUN_COLOURING_TABLE_TE, BOOST_TE);
    }

    @SubscribeEvent
    @SuppressWarnings("unchecked")
    public static void registerContainers(RegistryEvent.Register<ContainerType<?>> event)
    {
        // Each ContainerType is given the container's constructor as its factory.
        GUN_CRAFTING_TABLE_CONTAINER = (ContainerType<GunCraftingTableContainer>) new ContainerType<>(GunCraftingTableContainer::new).setRegistryName("gun_crafting_table_container");
        GUN_COLOURING_TABLE_CONTAINER = (ContainerType<GunColouringTableContainer>) new ContainerType<>(GunColouringTableContainer::new).setRegistryName("gun_colouring_table_container");
        event.getRegistry().registerAll(GUN_CRAFTING_TABLE_CONTAINER, GUN_COLOURING_TABLE_CONTAINER);
    }

    /** The guards can only be made once their attributes are known. */
    @SubscribeEvent
    public static void commonSetup(FMLCommonSetupEvent event)
    {
        AVAEntities.setEntityAttributes();
    }
}
