/*
 * Sends one item by its registry name from client to server, where the item's own recipe decides
 * whether the sender may craft it. The handler calls craft only when there is a sender, the item
 * implements IHasRecipe, and canCraft passes on the server.
 */
package ixtevan.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

import ixtevan.ava.items.miscs.IHasRecipe;

/**
 * Crafts an item at the gun crafting table: the server checks the recipe again and crafts it.
 */
public class CraftMessage {
    private final Item item;

    public CraftMessage(Item item) {
        this.item = item;
    }

    public static void encode(CraftMessage msg, PacketBuffer packetBuffer) {
        packetBuffer.func_192572_a(msg.item.getRegistryName());
    }

    public static CraftMessage decode(PacketBuffer packetBuffer) {
        return new CraftMessage(ForgeRegistries.ITEMS.getValue(packetBuffer.func_192575_l()));
    }

    public static void handle(CraftMessage message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayerEntity player = ctx.get().getSender();
            // instanceof is false for a null item, so a name that decodes to no recipe item does
            // nothing.
            if (player != null && message.item instanceof IHasRecipe && ((IHasRecipe) message.item).getRecipe().canCraft(player))
                ((IHasRecipe) message.item).getRecipe().craft(player, message.item);
        });
        ctx.get().setPacketHandled(true);
    }
}
