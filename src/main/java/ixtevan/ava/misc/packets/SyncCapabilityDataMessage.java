/*
 * Copies a world's WorldData to a client as the CompoundNBT that WorldData.Storage builds. The
 * handler feeds the decoded tag to that storage's readNBT on the client world, so all six values
 * there are overwritten.
 */
package ixtevan.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;

import ixtevan.ava.misc.cap.IWorldData;
import ixtevan.ava.misc.cap.WorldData;

/**
 * Copies the server world's data into the client world's, as the world data's storage writes it.
 */
public class SyncCapabilityDataMessage {
    private final CompoundNBT data;

    /**
     * Values are taken when the message is built, so a setter called on worldData afterwards, such
     * as kit chance 0.25 to 0.5, is not carried. The cast holds because Storage.writeNBT returns a
     * CompoundNBT.
     */
    public SyncCapabilityDataMessage(IWorldData worldData) {
        this((CompoundNBT) WorldData.CAPABILITY.getStorage().writeNBT(WorldData.CAPABILITY, worldData, null));
    }

    /**
     * Private, so only decode can wrap a raw tag, and callers build messages from world data
     * instead.
     */
    private SyncCapabilityDataMessage(CompoundNBT data) {
        this.data = data;
    }

    public static void encode(SyncCapabilityDataMessage msg, PacketBuffer packetBuffer) {
        packetBuffer.func_150786_a(msg.data);
    }

    public static SyncCapabilityDataMessage decode(PacketBuffer packetBuffer) {
        return new SyncCapabilityDataMessage(packetBuffer.func_150793_b());
    }

    public static void handle(SyncCapabilityDataMessage message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> run(message)));
        ctx.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static void run(SyncCapabilityDataMessage message) {
        if (Minecraft.func_71410_x().field_71441_e != null)
            WorldData.CAPABILITY.getStorage().readNBT(WorldData.CAPABILITY, WorldData.getCap(Minecraft.func_71410_x().field_71441_e), null, message.data);
    }
}
