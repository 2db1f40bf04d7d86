/*
 * Armour item that adds an additive movement modifier to the player on each armour tick while its
 * condition holds, removes it otherwise, and adds two translated tooltip lines. The modifier is
 * identified by a fixed UUID, so adding and removing it across ticks always targets the same
 * entry.
 */
package ixtevan.ava.items.miscs;

import java.util.List;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.IAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;

import ixtevan.ava.misc.AVAEvent;

public class Armours extends ArmorItem {
    /**
     * Fixed identity for the speed modifier, which lets onArmorTick check for an existing copy and
     * remove it by UUID.
     */
    protected static final UUID MOVEMENT_SPEED_MODIFIER = UUID.fromString("D9AA8197-0727-4A85-80C4-E8823A26A765");

    public Armours(IArmorMaterial materialIn, EquipmentSlotType slot, Item.Properties builder) {
        super(materialIn, slot, builder);
    }

    /**
     * Adds 0.07 to attribute field_111263_d only while AVAEvent.isFullEquipped and both player
     * flags hold, and removes it by UUID otherwise. Each worn piece's tick can run this, so the
     * presence check keeps repeated calls from stacking the modifier.
     */
    @Override
    public void onArmorTick(ItemStack stack, World world, PlayerEntity player) {
        if(AVAEvent.isFullEquipped(player) && player.func_225608_bj_() && player.field_70122_E) {
            IAttributeInstance attribute = player.func_110140_aT().func_111151_a(SharedMonsterAttributes.field_111263_d);
            if(attribute != null)
                if(!attribute.func_180374_a(new AttributeModifier(MOVEMENT_SPEED_MODIFIER, "Speed modifier", 0.07, AttributeModifier.Operation.ADDITION)))
                player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_111121_a(new AttributeModifier(MOVEMENT_SPEED_MODIFIER, "Speed modifier", 0.07, AttributeModifier.Operation.ADDITION));
        }
        else player.func_110148_a(SharedMonsterAttributes.field_111263_d).func_188479_b(MOVEMENT_SPEED_MODIFIER);
    }

    /**
     * Adds the same two lines to every stack whatever the flag, with the second line coloured
     * green.
     */
    @Override
    public void func_77624_a(ItemStack stack, @Nullable World world, List<ITextComponent> tooltip, ITooltipFlag flag) {
        tooltip.add(new TranslationTextComponent("armour.full_equipped"));
        tooltip.add(new TranslationTextComponent("armour.sneak_speed_boost").func_211708_a(TextFormatting.GREEN));
    }
}
