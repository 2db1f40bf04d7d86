// Stand-in for Minecraft (host), not its code: a count of one item with its damage and tag.
package net.minecraft.item;

import java.util.Objects;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.IItemProvider;
import net.minecraft.world.World;

public final class ItemStack {
    public static final ItemStack field_190927_a = new ItemStack((IItemProvider) null);
    private final Item item;
    private int count;
    private CompoundNBT tag;

    public ItemStack(IItemProvider item) { this(item, 1); }

    public ItemStack(IItemProvider item, int count) {
        this.item = item == null ? null : item.func_199767_j();
        this.count = count;
    }

    public Item func_77973_b() { return func_190926_b() ? Items.field_190931_a : item; }

    public boolean func_190926_b() { return this == field_190927_a || item == null || item == Items.field_190931_a || count <= 0; }

    public int func_190916_E() { return func_190926_b() ? 0 : count; }

    public void func_190920_e(int count) { this.count = count; }

    public void func_190918_g(int amount) { count -= amount; }

    public void func_190917_f(int amount) { count += amount; }

    public int func_77976_d() { return func_77973_b().getItemStackLimit(this); }

    public boolean func_77942_o() { return !func_190926_b() && tag != null; }

    @Nullable
    public CompoundNBT func_77978_p() { return tag; }

    public void func_77982_d(@Nullable CompoundNBT tag) { this.tag = tag; }

    public CompoundNBT func_196082_o() {
        if (tag == null) tag = new CompoundNBT();
        return tag;
    }

    public int func_77958_k() { return func_77973_b().getMaxDamage(this); }

    /**
     * Reads the tag directly in this stub, so an item's own getDamage override is never used,
     * unlike Forge, where the stack asks its item.
     */
    public int func_77952_i() { return tag == null ? 0 : tag.func_74762_e("Damage"); }

    public void func_196085_b(int damage) { func_196082_o().func_74768_a("Damage", Math.max(0, damage)); }

    public void onArmorTick(World world, PlayerEntity player) { func_77973_b().onArmorTick(this, world, player); }

    public ItemStack func_77946_l() {
        if (func_190926_b()) return field_190927_a;
        ItemStack copy = new ItemStack(item, count);
        if (tag != null) copy.tag = tag.func_74737_b();
        return copy;
    }

    public static boolean func_77989_b(ItemStack a, ItemStack b) {
        if (a.func_190926_b() && b.func_190926_b()) return true;
        return a.func_77973_b() == b.func_77973_b() && a.func_190916_E() == b.func_190916_E() && Objects.equals(a.tag, b.tag);
    }

    /**
     * Compares only the tags here, so an empty and a non-empty stack with no tag count as equal;
     * Minecraft treats two empty stacks as equal and an empty against a non-empty one as unequal,
     * and it also compares capabilities.
     */
    public static boolean func_77970_a(ItemStack a, ItemStack b) { return Objects.equals(a.tag, b.tag); }

    @Override
    public String toString() {
        return func_190916_E() + " " + func_77973_b() + (tag == null ? "" : " " + tag);
    }
}
