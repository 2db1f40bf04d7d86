/*
 * Takes a client's firing flag and stores it on the sending player's PlayerAction capability on
 * the server.
 */
package ixtevan.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

import ixtevan.ava.misc.cap.PlayerAction;

public class FiringToServerMessage {
    private boolean firing;

    public FiringToServerMessage(boolean firing) {
        this.firing = firing;
    }

    public static void encode(FiringToServerMessage msg, PacketBuffer packetBuffer) {
        packetBuffer.writeBoolean(msg.firing);
    }

    public static FiringToServerMessage decode(PacketBuffer packetBuffer) {
        return new FiringToServerMessage(packetBuffer.readBoolean());
    }

    public static void handle(FiringToServerMessage message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // The capability is updated inside the queued work, and getSender being null skips the
            // update.
            ServerPlayerEntity player = ctx.get().getSender();
            if (player != null) {
                PlayerAction.getCap(player).setFiring(message.firing);
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
