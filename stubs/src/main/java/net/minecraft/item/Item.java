// Stand-in for Minecraft (host), not its code: an item type with its properties and the hooks the game calls.
package net.minecraft.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class Item extends ForgeRegistryEntry<Item> implements IItemProvider {
    public static final Map<Block, Item> field_179220_a = new HashMap<>();
    protected static final UUID field_185050_h = UUID.fromString("CB3F55D3-645C-4F38-A497-9C13A33DB5CF");
    protected static final Random field_77697_d = new Random();
    private final int maxStackSize;
    private final int maxDamage;
    private final ItemGroup group;
    private final Rarity rarity;

    public Item(Properties properties) {
        this.maxStackSize = properties.maxStackSize;
        this.maxDamage = properties.maxDamage;
        this.group = properties.group;
        this.rarity = properties.rarity;
    }

    @Override
    public Item func_199767_j() { return this; }

    /**
     * Always passes here; Minecraft's default first starts eating when the item is a food.
     */
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        return ActionResult.func_226250_c_(player.func_184586_b(hand));
    }

    public ActionResultType func_195939_a(ItemUseContext context) { return ActionResultType.PASS; }

    public void func_77663_a(ItemStack stack, World world, Entity entity, int slot, boolean selected) {}

    public void func_77615_a(ItemStack stack, World world, LivingEntity entity, int timeLeft) {}

    /**
     * Always 0 here, where Minecraft gives a food item its eating time.
     */
    public int func_77626_a(ItemStack stack) { return 0; }

    public UseAction func_77661_b(ItemStack stack) { return UseAction.NONE; }

    public boolean onEntitySwing(ItemStack stack, LivingEntity entity) { return false; }

    public boolean onLeftClickEntity(ItemStack stack, PlayerEntity player, Entity entity) { return false; }

    public boolean shouldCauseReequipAnimation(ItemStack oldStack, ItemStack newStack, boolean slotChanged) {
        return !oldStack.equals(newStack);
    }

    public Multimap<Attribute, AttributeModifier> getAttributeModifiers(EquipmentSlotType slot, ItemStack stack) {
        return ImmutableMultimap.of();
    }

    public boolean func_195938_a(BlockState state, World world, BlockPos pos, PlayerEntity player) { return true; }

    public void func_150895_a(ItemGroup group, NonNullList<ItemStack> items) {
        if (func_194125_a(group)) items.add(new ItemStack(this));
    }

    /**
     * Only the item's own tab matches in this stub; Minecraft also accepts the search tab and any
     * extra tabs the item lists.
     */
    protected boolean func_194125_a(ItemGroup group) { return this.group == group; }

    public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tooltip, ITooltipFlag flag) {}

    public void onArmorTick(ItemStack stack, World world, PlayerEntity player) {}

    public String func_77658_a() {
        return "item." + getRegistryName().func_110624_b() + "." + getRegistryName().func_110623_a().replace('/', '.');
    }

    public int getItemStackLimit(ItemStack stack) { return maxStackSize; }

    public int getMaxDamage(ItemStack stack) { return maxDamage; }

    public int getDamage(ItemStack stack) { return stack.func_77952_i(); }

    @Override
    public String toString() { return String.valueOf(getRegistryName()); }

    public static class Properties {
        private int maxStackSize = 64;
        private int maxDamage;
        private ItemGroup group;
        private Rarity rarity = Rarity.COMMON;

        public Properties func_200917_a(int maxStackSize) {
            if (maxDamage > 0) throw new RuntimeException("Unable to have damage AND stack.");
            this.maxStackSize = maxStackSize;
            return this;
        }

        public Properties func_200918_c(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxStackSize = 1;
            return this;
        }

        public Properties func_200916_a(ItemGroup group) {
            this.group = group;
            return this;
        }

        public Properties func_208103_a(Rarity rarity) {
            this.rarity = rarity;
            return this;
        }
    }
}
