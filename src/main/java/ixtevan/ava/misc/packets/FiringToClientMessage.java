/*
 * Sends a firing flag from the server to the client and stores it in the local player's
 * PlayerAction capability. Encode and decode use one boolean, and handle routes to the client-only
 * run method.
 */
package ixtevan.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

import ixtevan.ava.misc.cap.PlayerAction;

public class FiringToClientMessage {
    private boolean firing;

    public FiringToClientMessage(boolean firing) {
        this.firing = firing;
    }

    public static void encode(FiringToClientMessage msg, PacketBuffer packetBuffer) {
        packetBuffer.writeBoolean(msg.firing);
    }

    public static FiringToClientMessage decode(PacketBuffer packetBuffer) {
        return new FiringToClientMessage(packetBuffer.readBoolean());
    }

    public static void handle(FiringToClientMessage message, Supplier<NetworkEvent.Context> ctx) {
        // The work is enqueued twice and then gated by DistExecutor on the client dist, so run is
        // never invoked on a server.
        ctx.get().enqueueWork(() -> ctx.get().enqueueWork(() -> DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> run(message, ctx))));
        ctx.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    public static void run(FiringToClientMessage message, Supplier<NetworkEvent.Context> ctx) {
        ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
        // Without a local player there is no capability to update, so the message is ignored.
        if (player != null) {
            PlayerAction.getCap(player).setFiring(message.firing);
        }
    }
}
