/*
 * Carries one float pitch to the client and writes it into the local player's field_70125_A.
 * Encode and decode each use a single float in matching order.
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

public class AimPitchMessage {
    private float pitch;

    public AimPitchMessage(float pitch) {
        this.pitch = pitch;
    }

    public static void encode(AimPitchMessage msg, PacketBuffer packetBuffer) {
        packetBuffer.writeFloat(msg.pitch);
    }

    public static AimPitchMessage decode(PacketBuffer packetBuffer) {
        return new AimPitchMessage(packetBuffer.readFloat());
    }

    public static void handle(AimPitchMessage message, Supplier<NetworkEvent.Context> ctx) {
        // The outer queued task queues another task, which calls run through DistExecutor so the
        // client-only code is reached only on the client dist.
        ctx.get().enqueueWork(() -> ctx.get().enqueueWork(() -> DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> run(message, ctx))));
        ctx.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    public static void run(AimPitchMessage message, Supplier<NetworkEvent.Context> ctx) {
        ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
        // No local player exists before a world is joined, so the value is dropped then.
        if(player != null)
            player.field_70125_A = message.pitch;
    }
}
