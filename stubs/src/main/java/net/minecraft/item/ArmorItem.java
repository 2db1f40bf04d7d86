// Stand-in for Minecraft (host), not its code: a wearable armour piece for one slot.
package net.minecraft.item;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class ArmorItem extends Item {
    protected final EquipmentSlotType field_77881_a;
    protected final IArmorMaterial field_200882_e;

    public ArmorItem(IArmorMaterial material, EquipmentSlotType slot, Properties properties) {
        super(properties.func_200918_c(material.func_200896_a(slot)));
        this.field_200882_e = material;
        this.field_77881_a = slot;
    }

    /** Using an armour piece puts it on when that slot is empty. */
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        if (!player.func_184582_a(field_77881_a).func_190926_b()) return ActionResult.func_226251_d_(stack);
        player.func_184201_a(field_77881_a, stack.func_77946_l());
        stack.func_190920_e(0);
        return ActionResult.func_226248_a_(stack);
    }
}
