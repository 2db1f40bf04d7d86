// Stand-in for Forge (host), not its code: a received message's context: its side, sender and work queue.
package net.minecraftforge.fml.network;

import java.util.concurrent.CompletableFuture;

import javax.annotation.Nullable;

import net.minecraft.entity.player.ServerPlayerEntity;

public class NetworkEvent {
    public static class Context {
        private final NetworkDirection direction;
        @Nullable
        private final ServerPlayerEntity sender;
        private boolean handled;

        public Context(NetworkDirection direction, @Nullable ServerPlayerEntity sender) {
            this.direction = direction;
            this.sender = sender;
        }

        @Nullable
        public ServerPlayerEntity getSender() { return sender; }

        /** The game runs on one thread here, so queued work runs at once on the receiving side. */
        public CompletableFuture<Void> enqueueWork(Runnable work) {
            work.run();
            return CompletableFuture.completedFuture(null);
        }

        public void setPacketHandled(boolean handled) { this.handled = handled; }

    }
}
