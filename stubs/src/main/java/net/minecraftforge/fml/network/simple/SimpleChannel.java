// Stand-in for Forge (host), not its code: a mod's message channel: each message is encoded, decoded on the other side and handed to its handler.
package net.minecraftforge.fml.network.simple;

import io.netty.buffer.Unpooled;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.fml.network.NetworkEvent;
import net.minecraftforge.fml.network.PacketDistributor;

/**
 * Delivers each message within the process: it is encoded into a fresh buffer, decoded and handed
 * to its handler at once on the calling thread, where Forge sends it over a connection; send drops
 * every target but ALL, and sendTo gives handlers no sender.
 */
public class SimpleChannel {
    private record Message<M>(int index, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder,
                              BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {}

    private final ResourceLocation name;
    private final Map<Class<?>, Message<?>> messages = new HashMap<>();

    public SimpleChannel(ResourceLocation name) { this.name = name; }

    public <M> void registerMessage(int index, Class<M> type, BiConsumer<M, PacketBuffer> encoder, Function<PacketBuffer, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        if (messages.values().stream().anyMatch(m -> m.index == index)) throw new IllegalArgumentException("Duplicate message index " + index + " on " + name);
        messages.put(type, new Message<>(index, encoder, decoder, handler));
    }

    public <M> void sendToServer(M message) {
        ServerPlayerEntity sender = Minecraft.func_71410_x().serverPlayer();
        if (sender != null) deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_SERVER, sender));
    }

    public <M> void sendTo(M message, NetworkManager manager, NetworkDirection direction) {
        if (direction == NetworkDirection.PLAY_TO_SERVER) deliver(message, new NetworkEvent.Context(direction, null));
        else if (manager.hasClient()) deliver(message, new NetworkEvent.Context(direction, null));
    }

    public <M> void send(PacketDistributor.PacketTarget target, M message) {
        if (target.toAll()) deliver(message, new NetworkEvent.Context(NetworkDirection.PLAY_TO_CLIENT, null));
    }

    @SuppressWarnings("unchecked")
    private <M> void deliver(M message, NetworkEvent.Context context) {
        Message<M> registered = (Message<M>) messages.get(message.getClass());
        if (registered == null) throw new IllegalArgumentException("Unregistered message " + message.getClass().getName() + " on " + name);
        PacketBuffer buffer = new PacketBuffer(Unpooled.buffer());
        registered.encoder.accept(message, buffer);
        M received = registered.decoder.apply(buffer);
        registered.handler.accept(received, () -> context);
    }
}
