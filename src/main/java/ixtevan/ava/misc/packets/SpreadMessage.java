/*
 * Sends a spread float to the client and stores it in the local player's PlayerAction capability.
 * It follows the same path as the aim messages: a decoded float, nested queued work, then run
 * gated to the client dist.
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

public class SpreadMessage {
    private float spread;

    public SpreadMessage(float spread) {
        this.spread = spread;
    }

    public static void encode(SpreadMessage msg, PacketBuffer packetBuffer) {
        packetBuffer.writeFloat(msg.spread);
    }

    public static SpreadMessage decode(PacketBuffer packetBuffer) {
        return new SpreadMessage(packetBuffer.readFloat());
    }

    public static void handle(SpreadMessage message, Supplier<NetworkEvent.Context> ctx) {
        // DistExecutor.runWhenOn only invokes the inner supplier on the client, so the client-only
        // run method is never called on a dedicated server.
        ctx.get().enqueueWork(() -> ctx.get().enqueueWork(() -> DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> run(message, ctx))));
        ctx.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    public static void run(SpreadMessage message, Supplier<NetworkEvent.Context> ctx) {
        ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
        // Skips the update when no local player is loaded.
        if (player != null) {
            PlayerAction.getCap(player).setSpread(message.spread);
        }
    }
}
