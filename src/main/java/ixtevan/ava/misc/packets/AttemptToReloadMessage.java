/*
 * Acts on an empty message from a client by calling preReload on the AVAItemGun in the sender's
 * stack from func_184614_ca, but only when reloadable allows it. Like AttemptToFireMessage, it
 * carries no payload and does its work through enqueueWork.
 */
package ixtevan.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

import ixtevan.ava.items.guns.AVAItemGun;

/**
 * The client's reload key: the server starts the sender's reload when the held gun allows it.
 */
public class AttemptToReloadMessage {
    public static void encode(AttemptToReloadMessage msg, PacketBuffer packetBuffer) {
    }

    public static AttemptToReloadMessage decode(PacketBuffer packetBuffer) {
        return new AttemptToReloadMessage();
    }

    public static void handle(AttemptToReloadMessage message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayerEntity player = ctx.get().getSender();
            if (player == null) return;
            ItemStack stack = player.func_184614_ca();
            // Anything other than an AVAItemGun, or a gun whose reloadable check fails, is
            // ignored, and no reply is sent.
            if (stack.func_77973_b() instanceof AVAItemGun && ((AVAItemGun) stack.func_77973_b()).reloadable(player, stack))
                ((AVAItemGun) stack.func_77973_b()).preReload(player, stack);
        });
        ctx.get().setPacketHandled(true);
    }
}
