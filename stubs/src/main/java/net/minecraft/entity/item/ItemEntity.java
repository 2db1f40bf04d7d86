// Stand-in for Minecraft (host), not its code: a dropped stack lying in the world; a player walking into it picks it up.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MoverType;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.world.World;
import net.minecraftforge.fml.network.NetworkHooks;

public class ItemEntity extends Entity {
    private ItemStack item = ItemStack.field_190927_a;
    private int age;
    private int pickupDelay = 10;

    public ItemEntity(EntityType<? extends ItemEntity> type, World world) { super(type, world); }

    public ItemEntity(World world, double x, double y, double z, ItemStack stack) {
        this(EntityType.field_200765_E, world);
        func_70107_b(x, y, z);
        this.item = stack;
    }

    public static boolean func_226532_a_(ItemStack a, ItemStack b) {
        return a.func_77973_b() == b.func_77973_b() && ItemStack.func_77970_a(a, b) && a.func_190916_E() + b.func_190916_E() <= a.func_77976_d();
    }

    public static ItemStack func_226533_a_(ItemStack a, ItemStack b, int limit) {
        int moved = Math.min(Math.min(a.func_77976_d(), limit) - a.func_190916_E(), b.func_190916_E());
        ItemStack merged = a.func_77946_l();
        merged.func_190917_f(moved);
        b.func_190918_g(moved);
        return merged;
    }

    /**
     * Unlike the game, the item never merges with nearby items, its friction ignores the block
     * below, and a pickup delay of 32767 still counts down.
     */
    @Override
    public void func_70071_h_() {
        super.func_70071_h_();
        if (pickupDelay > 0) --pickupDelay;
        func_213317_d(func_213322_ci().func_72441_c(0.0D, -0.04D, 0.0D));
        func_213315_a(MoverType.SELF, func_213322_ci());
        func_213317_d(func_213322_ci().func_216372_d(0.98D, 0.98D, 0.98D));
        if (!field_70170_p.func_201670_d() && (++age >= 6000 || item.func_190926_b())) func_70106_y();
    }

    /**
     * There is no owner check and no Forge pickup event here, though the game has both before the
     * stack goes into the inventory.
     */
    @Override
    public void func_70100_b_(PlayerEntity player) {
        if (field_70170_p.func_201670_d() || pickupDelay > 0 || !func_174813_aQ().func_72326_a(player.func_174813_aQ())) return;
        player.field_71071_by.func_70441_a(item);
        if (item.func_190926_b()) func_70106_y();
    }

    @Override
    protected void func_70088_a() {}

    /**
     * Save and load both do nothing here, where the game stores the stack, its age and its pickup
     * delay.
     */
    @Override
    protected void func_70037_a(CompoundNBT compound) {}

    @Override
    protected void func_213281_b(CompoundNBT compound) {}

    @Override
    public IPacket<?> func_213297_N() { return NetworkHooks.getEntitySpawningPacket(this); }

    @Override
    public String toString() { return super.toString() + "[" + item + "]"; }
}
