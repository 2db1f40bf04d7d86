// Stand-in for Minecraft (host), not its code: the host items the mod and the flat world use.
package net.minecraft.item;

import net.minecraft.block.Blocks;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    /**
     * Air is a plain BlockItem in this stub, unlike Minecraft, which registers an AirItem.
     */
    public static final Item field_190931_a = register("air", new BlockItem(Blocks.field_150350_a, new Item.Properties()));
    public static final Item field_151126_ay = register("snowball", new Item(new Item.Properties().func_200917_a(16)));
    public static final Item field_151055_y = register("stick", new Item(new Item.Properties()));
    public static final Item field_151116_aA = register("leather", new Item(new Item.Properties()));
    public static final Item field_151042_j = register("iron_ingot", new Item(new Item.Properties()));
    public static final Item field_151043_k = register("gold_ingot", new Item(new Item.Properties()));
    public static final Item field_151016_H = register("gunpowder", new Item(new Item.Properties()));
    public static final Item field_151137_ax = register("redstone", new Item(new Item.Properties()));
    public static final Item STONE = register("stone", new BlockItem(Blocks.field_150348_b, new Item.Properties()));
    public static final Item GLASS = register("glass", new BlockItem(Blocks.field_150359_w, new Item.Properties()));

    private static Item register(String name, Item item) {
        item.setRegistryName(new ResourceLocation(name));
        ForgeRegistries.ITEMS.register(item);
        return item;
    }
}
