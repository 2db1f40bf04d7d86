/*
 * Sends a sound with a point and an optional entity id from the server to clients. encode writes
 * the sound's registry name, then x, y and z, then the id, and decode reads them back in that same
 * order. On the client, run plays the sound on the entity when one is found and at the point
 * otherwise.
 */
package ixtevan.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.Entity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A sound for the clients to play at a point, or following an entity once setMoving names it.
 */
public class PlaySoundToClientMessage {
    private final SoundEvent sound;
    private final double x;
    private final double y;
    private final double z;
    /**
     * -1 means no entity, and run treats every negative id the same way.
     */
    private int movingEntity = -1;

    public PlaySoundToClientMessage(SoundEvent sound, double x, double y, double z) {
        this.sound = sound;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    /**
     * Returns this so it can be chained onto the constructor, as decode does.
     */
    public PlaySoundToClientMessage setMoving(int entityId) {
        this.movingEntity = entityId;
        return this;
    }

    public static void encode(PlaySoundToClientMessage msg, PacketBuffer packetBuffer) {
        packetBuffer.func_180714_a(msg.sound.getRegistryName().toString());
        packetBuffer.writeDouble(msg.x);
        packetBuffer.writeDouble(msg.y);
        packetBuffer.writeDouble(msg.z);
        packetBuffer.writeInt(msg.movingEntity);
    }

    public static PlaySoundToClientMessage decode(PacketBuffer packetBuffer) {
        SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(packetBuffer.func_150789_c(Short.MAX_VALUE)));
        // setMoving runs even for -1, which simply restores the default.
        return new PlaySoundToClientMessage(sound, packetBuffer.readDouble(), packetBuffer.readDouble(), packetBuffer.readDouble()).setMoving(packetBuffer.readInt());
    }

    public static void handle(PlaySoundToClientMessage message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> run(message)));
        ctx.get().setPacketHandled(true);
    }

    @OnlyIn(Dist.CLIENT)
    private static void run(PlaySoundToClientMessage message) {
        Minecraft minecraft = Minecraft.func_71410_x();
        ClientWorld world = minecraft.field_71441_e;
        // A name this client's registry doesn't know decodes to a null sound, so the message is
        // dropped here.
        if (world == null || message.sound == null) return;
        Entity entity = message.movingEntity < 0 ? null : world.func_73045_a(message.movingEntity);
        // The point is the fallback. With setMoving(42) and a null from func_73045_a, the sound
        // still plays at x, y and z.
        if (entity != null)
            world.func_217384_a(minecraft.field_71439_g, entity, message.sound, SoundCategory.PLAYERS, 1.0F, 1.0F);
        else
            world.func_184148_a(minecraft.field_71439_g, message.x, message.y, message.z, message.sound, SoundCategory.PLAYERS, 1.0F, 1.0F);
    }
}
