package ixtevan.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.fml.network.NetworkEvent;

import ixtevan.ava.misc.cap.PlayerAction;

/**
 * Delivers a recoil float to the client and stores it in the local player's PlayerAction
 * capability. Unlike the pitch message, handle reads the client player directly without
 * DistExecutor.
 */
public class RecoilMessage {
    private float recoil;

    public RecoilMessage(float recoil) {
        this.recoil = recoil;
    }

    public static void encode(RecoilMessage msg, PacketBuffer packetBuffer) {
        packetBuffer.writeFloat(msg.recoil);
    }

    public static RecoilMessage decode(PacketBuffer packetBuffer) {
        return new RecoilMessage(packetBuffer.readFloat());
    }

    public static void handle(RecoilMessage message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            // The Minecraft client instance is touched inside the queued task, so this handler
            // expects to run on the client.
            PlayerEntity player = Minecraft.func_71410_x().field_71439_g;
            if(player != null)
                PlayerAction.getCap(player).setRecoil(message.recoil);
        });
        ctx.get().setPacketHandled(true);
    }
}
