package ixtevan.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

/**
 * A message carrying one flag either way: toServer is true when it goes to the server, where it
 * acts on the sender, and false when it goes to a client, where it acts on the local player.
 */
public abstract class FlagMessage {
    protected final boolean flag;
    protected final boolean toServer;

    protected FlagMessage(boolean flag, boolean toServer) {
        this.flag = flag;
        this.toServer = toServer;
    }

    public static void encode(FlagMessage msg, PacketBuffer packetBuffer) {
        packetBuffer.writeBoolean(msg.flag);
        packetBuffer.writeBoolean(msg.toServer);
    }

    public static void handle(FlagMessage message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            if (!message.toServer)
                DistExecutor.runWhenOn(Dist.CLIENT, () -> message::onClient);
            else if (ctx.get().getSender() != null)
                message.onServer(ctx.get().getSender());
        });
        ctx.get().setPacketHandled(true);
    }

    protected abstract void onServer(ServerPlayerEntity player);

    @OnlyIn(Dist.CLIENT)
    protected abstract void onClient();
}
