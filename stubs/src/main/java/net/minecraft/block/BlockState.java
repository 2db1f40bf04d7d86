// Stand-in for Minecraft (host), not its code: one state of a block: the block and its property values.
package net.minecraft.block;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.material.Material;
import net.minecraft.loot.LootContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.Property;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.Explosion;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class BlockState {
    private final Block block;
    private final Map<Property<?>, Comparable<?>> values;

    BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public Block func_177230_c() { return block; }

    @SuppressWarnings("unchecked")
    public <T extends Comparable<T>> T func_177229_b(Property<T> property) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot get property " + property + " as it does not exist in " + block);
        return (T) values.get(property);
    }

    public <T extends Comparable<T>, V extends T> BlockState func_206870_a(Property<T> property, V value) {
        if (!values.containsKey(property)) throw new IllegalArgumentException("Cannot set property " + property + " as it does not exist in " + block);
        if (!property.func_177700_c().contains(value)) throw new IllegalArgumentException(value + " is not allowed for " + property);
        // Each call builds a new state, and equality below compares values; Minecraft returns one
        // shared state per combination and compares by identity, so == behaves differently.
        Map<Property<?>, Comparable<?>> changed = new LinkedHashMap<>(values);
        changed.put(property, value);
        return new BlockState(block, changed);
    }

    public Material func_185904_a() { return block.material; }

    public boolean isAir(IBlockReader world, BlockPos pos) { return block.material == Material.AIR; }

    public boolean canDropFromExplosion(IBlockReader world, BlockPos pos, Explosion explosion) { return true; }

    public boolean hasTileEntity() { return block.hasTileEntity(this); }

    public List<ItemStack> func_215693_a(LootContext.Builder builder) { return block.func_220076_a(this, builder); }

    /**
     * Skips the explosion-destroy hook that Forge calls after placing the replacement state.
     */
    public void onBlockExploded(World world, BlockPos pos, Explosion explosion) { world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P()); }

    public SoundType func_215695_r() { return block.soundType; }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlockState && ((BlockState) o).block == block && ((BlockState) o).values.equals(values);
    }

    @Override
    public int hashCode() { return 31 * block.hashCode() + values.hashCode(); }

    @Override
    public String toString() {
        // Starts from the bare registry name, not from Minecraft's Block{...} form.
        StringBuilder s = new StringBuilder(String.valueOf(block.getRegistryName()));
        if (!values.isEmpty()) {
            s.append('[');
            values.forEach((p, v) -> s.append(s.charAt(s.length() - 1) == '[' ? "" : ",").append(p.func_177701_a()).append('=').append(name(p, v)));
            s.append(']');
        }
        return s.toString();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Comparable<T>> String name(Property<T> p, Comparable<?> v) { return p.func_177702_a((T) v); }
}
