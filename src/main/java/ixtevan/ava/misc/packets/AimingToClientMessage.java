/*
 * Pushes an aiming flag from the server into the local player's PlayerAction capability. The
 * payload is a single boolean, and handle defers to run, which exists only on the client.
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

public class AimingToClientMessage {
    private boolean aiming;

    public AimingToClientMessage(boolean aiming) {
        this.aiming = aiming;
    }

    public static void encode(AimingToClientMessage msg, PacketBuffer packetBuffer) {
        packetBuffer.writeBoolean(msg.aiming);
    }

    public static AimingToClientMessage decode(PacketBuffer packetBuffer) {
        return new AimingToClientMessage(packetBuffer.readBoolean());
    }

    public static void handle(AimingToClientMessage message, Supplier<NetworkEvent.Context> ctx) {
        // The nested queue plus DistExecutor keeps the reference to the client-only run method off
        // the server dist; the packet is marked handled right away, before the queued work runs.
        ctx.get().enqueueWork(() -> ctx.get().enqueueWork(() -> DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> run(message, ctx))));
        ctx.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    public static void run(AimingToClientMessage message, Supplier<NetworkEvent.Context> ctx) {
        ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
        // Drops the flag if no local player is loaded yet.
        if (player != null)
            PlayerAction.getCap(player).setAiming(message.aiming);
    }
}
