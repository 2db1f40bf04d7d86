// Stand-in for Forge (host), not its code: the game's registries.
package net.minecraftforge.registries;

import net.minecraft.block.Block;
import net.minecraft.block.Blocks;
import net.minecraft.entity.EntityType;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.tileentity.TileEntityType;
import net.minecraft.util.SoundEvent;

/**
 * Each registry starts empty, without vanilla entries; an unknown block or item name gives air,
 * other registries null.
 */
public class ForgeRegistries {
    public static final IForgeRegistry<SoundEvent> SOUND_EVENTS = new ForgeRegistry<>(SoundEvent.class, () -> null);
    public static final IForgeRegistry<Block> BLOCKS = new ForgeRegistry<>(Block.class, () -> Blocks.field_150350_a);
    public static final IForgeRegistry<Item> ITEMS = new ForgeRegistry<>(Item.class, () -> Items.field_190931_a);
    public static final IForgeRegistry<EntityType<?>> ENTITIES = new ForgeRegistry<>(EntityType.class, () -> null);
    public static final IForgeRegistry<TileEntityType<?>> TILE_ENTITIES = new ForgeRegistry<>(TileEntityType.class, () -> null);
    public static final IForgeRegistry<ContainerType<?>> CONTAINERS = new ForgeRegistry<>(ContainerType.class, () -> null);
}
