package ixtevan.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

import ixtevan.ava.misc.cap.PlayerAction;

/**
 * Delivers a shake float to the client's PlayerAction capability, queued once and read straight
 * from the Minecraft client player.
 */
public class ShakeMessage {
    private float shake;

    public ShakeMessage(float shake) {
        this.shake = shake;
    }

    public static void encode(ShakeMessage msg, PacketBuffer packetBuffer) {
        packetBuffer.writeFloat(msg.shake);
    }

    public static ShakeMessage decode(PacketBuffer packetBuffer) {
        return new ShakeMessage(packetBuffer.readFloat());
    }

    public static void handle(ShakeMessage message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // A null local player, as before joining a world, skips the update.
            PlayerEntity player = Minecraft.func_71410_x().field_71439_g;
            if(player != null)
                PlayerAction.getCap(player).setShake(message.shake);
        });
        ctx.get().setPacketHandled(true);
    }
}
