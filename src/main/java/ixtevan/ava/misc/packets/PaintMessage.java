/*
 * Turns one gun in the sender's inventory into another on the server, with both guns named by
 * registry name. decode keeps only items that are AVAItemGun and sets the others to null, which
 * stops the handler. The handler finds the gun's slot and checks the target's recipe unless the
 * paint is free. It then takes the ingredients and puts a new target stack, carrying the old
 * stack's tag, into that slot.
 */
package ixtevan.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

import ixtevan.ava.items.guns.AVAItemGun;
import ixtevan.ava.items.miscs.Recipe;

/**
 * Paints a gun at the colouring table: the server checks what the screen checked, takes the
 * skin's recipe (nothing for an origin or in creative), and turns the first "from" gun into "to",
 * keeping its tag (loaded rounds) and damage.
 */
public class PaintMessage {
    private final AVAItemGun from;
    private final AVAItemGun to;

    public PaintMessage(AVAItemGun from, AVAItemGun to) {
        this.from = from;
        this.to = to;
    }

    public static void encode(PaintMessage msg, PacketBuffer packetBuffer) {
        packetBuffer.func_192572_a(msg.from.getRegistryName());
        packetBuffer.func_192572_a(msg.to.getRegistryName());
    }

    public static PaintMessage decode(PacketBuffer packetBuffer) {
        Item from = ForgeRegistries.ITEMS.getValue(packetBuffer.func_192575_l());
        Item to = ForgeRegistries.ITEMS.getValue(packetBuffer.func_192575_l());
        return new PaintMessage(from instanceof AVAItemGun ? (AVAItemGun) from : null, to instanceof AVAItemGun ? (AVAItemGun) to : null);
    }

    public static void handle(PaintMessage message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayerEntity player = ctx.get().getSender();
            if (player == null || message.from == null || message.to == null) return;
            PlayerInventory inventory = player.field_71071_by;
            boolean free = message.to.isMaster() || player.func_184812_l_();
            Recipe recipe = message.to.getRecipe();
            int slot = 0;
            while (slot < inventory.func_70302_i_() && inventory.func_70301_a(slot).func_77973_b() != message.from) slot++;
            // && binds before ||, so this stops when no gun was found, or when the paint is not
            // free and canCraft fails. That check comes before any stack is reduced.
            if (slot == inventory.func_70302_i_() || !free && !recipe.canCraft(player)) return;
            if (!free) {
                for (Item item : recipe.getIngredients()) {
                    // Each ingredient is taken across slots until its count is met. For example,
                    // needing 5 with stacks of 3 and 4 takes 3 and then 2, which leaves the second
                    // stack at 2.
                    int left = recipe.getCount(item);
                    for (int i = 0; i < inventory.func_70302_i_() && left > 0; i++) {
                        ItemStack stack = inventory.func_70301_a(i);
                        if (stack.func_77973_b() != item) continue;
                        int taken = Math.min(left, stack.func_190916_E());
                        stack.func_190918_g(taken);
                        left -= taken;
                    }
                }
            }
            ItemStack painted = new ItemStack(message.to);
            painted.func_77982_d(inventory.func_70301_a(slot).func_77978_p());
            inventory.func_70299_a(slot, painted);
        });
        ctx.get().setPacketHandled(true);
    }
}
