/*
 * Sends a flash duration from the server to a client as one int, which the client stores in its
 * player's PlayerAction capability through setFlashDuration.
 */
package ixtevan.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

import ixtevan.ava.misc.cap.PlayerAction;

/**
 * Blinds the client player for a number of ticks; the duration then counts down each client tick.
 */
public class FlashMessage {
    private final int duration;

    public FlashMessage(int duration) {
        this.duration = duration;
    }

    public static void encode(FlashMessage msg, PacketBuffer packetBuffer) {
        packetBuffer.writeInt(msg.duration);
    }

    public static FlashMessage decode(PacketBuffer packetBuffer) {
        return new FlashMessage(packetBuffer.readInt());
    }

    public static void handle(FlashMessage message, Supplier<NetworkEvent.Context> ctx) {
        // runWhenOn is given a supplier of a runnable, so the client-only run method is never
        // reached on a dedicated server, where this message does nothing.
        ctx.get().enqueueWork(() -> DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> run(message)));
        ctx.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static void run(FlashMessage message) {
        // The duration is stored exactly as sent, with no check for zero or negative values.
        if (Minecraft.func_71410_x().field_71439_g != null)
            PlayerAction.getCap(Minecraft.func_71410_x().field_71439_g).setFlashDuration(message.duration);
    }
}
