/*
 * Sends a sound's registry name as a string from client to server. The server looks the name up in
 * the Forge sound registry and plays the sound at the sender's coordinates in the PLAYERS
 * category, at volume and pitch arguments of 1.0.
 */
package ixtevan.ava.misc.packets;

import java.util.function.Supplier;

import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * A sound the client asks the server to play at the sender, named by its registry name.
 */
public class PlaySoundMessage {
    private final String sound;

    public PlaySoundMessage(String sound) {
        this.sound = sound;
    }

    public static void encode(PlaySoundMessage msg, PacketBuffer packetBuffer) {
        packetBuffer.func_180714_a(msg.sound);
    }

    public static PlaySoundMessage decode(PacketBuffer packetBuffer) {
        return new PlaySoundMessage(packetBuffer.func_150789_c(Short.MAX_VALUE));
    }

    public static void handle(PlaySoundMessage message, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> {
            ServerPlayerEntity player = ctx.get().getSender();
            SoundEvent sound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(message.sound));
            // An unknown name yields a null sound and a null sender gives no position, so in
            // either case nothing plays.
            if (player != null && sound != null)
                player.func_130014_f_().func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), sound, SoundCategory.PLAYERS, 1.0F, 1.0F);
        });
        ctx.get().setPacketHandled(true);
    }
}
