/*
 * Mirrors the pitch message for yaw: one float is sent to the client and copied into the local
 * player's field_70177_z.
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

public class AimYawMessage {
    private float yaw;

    public AimYawMessage(float yaw) {
        this.yaw = yaw;
    }

    public static void encode(AimYawMessage msg, PacketBuffer packetBuffer) {
        packetBuffer.writeFloat(msg.yaw);
    }

    public static AimYawMessage decode(PacketBuffer packetBuffer) {
        return new AimYawMessage(packetBuffer.readFloat());
    }

    public static void handle(AimYawMessage message, Supplier<NetworkEvent.Context> ctx) {
        // Work is queued twice before DistExecutor runs the client-only method, so nothing in run
        // executes on a dedicated server.
        ctx.get().enqueueWork(() -> ctx.get().enqueueWork(() -> DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> run(message, ctx))));
        ctx.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    public static void run(AimYawMessage message, Supplier<NetworkEvent.Context> ctx) {
        ClientPlayerEntity player = Minecraft.func_71410_x().field_71439_g;
        // Skipped when no local player is loaded.
        if (player != null)
            player.field_70177_z = message.yaw;
    }
}
