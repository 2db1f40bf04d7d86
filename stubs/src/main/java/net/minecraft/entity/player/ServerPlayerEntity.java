// Stand-in for Minecraft (host), not its code: a player on the logical server, with its connection.
package net.minecraft.entity.player;

import java.util.UUID;

import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.ServerPlayNetHandler;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

public class ServerPlayerEntity extends PlayerEntity {
    public final ServerPlayNetHandler field_71135_a;
    private final MinecraftServer server;

    public ServerPlayerEntity(MinecraftServer server, ServerWorld world, String name, UUID uuid, NetworkManager connection) {
        super(world, name, uuid);
        this.server = server;
        this.field_71135_a = new ServerPlayNetHandler(connection);
    }

    public ServerWorld func_71121_q() { return (ServerWorld) field_70170_p; }

    public MinecraftServer func_184102_h() { return server; }

    @Override
    public void func_145747_a(ITextComponent message, UUID sender) {
        // Only logs the line here; Minecraft's server player sends the message to its client.
        MinecraftServer.log("[chat] to %s: %s", func_195047_I_(), message.getString());
    }
}
