/*
 * Receives a client's aiming state, stores it on the sender's PlayerAction capability, and tags
 * the held gun when the stored state is aiming.
 */
package ixtevan.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

import ixtevan.ava.items.guns.AVAItemGun;
import ixtevan.ava.misc.cap.IPlayerAction;
import ixtevan.ava.misc.cap.PlayerAction;

public class AimingToServerMessage {
    private boolean aiming;

    public AimingToServerMessage(boolean aiming) {
        this.aiming = aiming;
    }

    public static void encode(AimingToServerMessage msg, PacketBuffer packetBuffer) {
        packetBuffer.writeBoolean(msg.aiming);
    }

    public static AimingToServerMessage decode(PacketBuffer packetBuffer) {
        return new AimingToServerMessage(packetBuffer.readBoolean());
    }

    public static void handle(AimingToServerMessage message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayerEntity player = ctx.get().getSender();
            if(player != null) {
                IPlayerAction capability = PlayerAction.getCap(player);
                // isAiming is read after this setter, so the check below sees the value just
                // stored.
                capability.setAiming(message.aiming);
                ItemStack stack = player.func_184614_ca();
                // Example: a true message while an AVAItemGun stack is returned by func_184614_ca
                // sets the int "interact" to 1 in the tags from initTags; a false message leaves
                // the tags untouched.
                if (stack.func_77973_b() instanceof AVAItemGun && capability.isAiming()) {
                    ((AVAItemGun) stack.func_77973_b()).initTags(stack).func_74768_a("interact", 1);
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
