/*
 * Server-side handler that plays the held gun's scope sound at the sending player's position when
 * a client asks for it. The message carries the whole ItemStack, written and read with the
 * buffer's item stack methods.
 */
package ixtevan.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.SoundCategory;
import net.minecraftforge.fml.network.NetworkEvent;

import ixtevan.ava.items.guns.AVAItemGun;

public class AimSoundMessage {
    private ItemStack gun;

    public AimSoundMessage(ItemStack gun) {
        this.gun = gun;
    }

    public static void encode(AimSoundMessage msg, PacketBuffer packetBuffer) {
        packetBuffer.func_150788_a(msg.gun);
    }

    public static AimSoundMessage decode(PacketBuffer packetBuffer) {
        return new AimSoundMessage(packetBuffer.func_150791_c());
    }

    public static void handle(AimSoundMessage message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayerEntity player = ctx.get().getSender();
            // getSender is null when the message did not come from a player, and a stack whose
            // item is not an AVAItemGun is ignored.
            if(player != null && message.gun.func_77973_b() instanceof AVAItemGun) {
                // Plays the sound in the PLAYERS category at volume 0.75 and pitch 1.0, at the
                // three coordinates read from the sender.
                player.func_130014_f_().func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), ((AVAItemGun) message.gun.func_77973_b()).getScopeSound(),
                        SoundCategory.PLAYERS, 0.75f, 1.0f);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
