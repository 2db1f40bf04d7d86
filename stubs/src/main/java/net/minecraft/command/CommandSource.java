// Stand-in for Minecraft (host), not its code: who runs a command: the server, the world, the entity and its permission level.
package net.minecraft.command;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import javax.annotation.Nullable;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.server.ServerWorld;

public class CommandSource {
    private final MinecraftServer server;
    private final ServerWorld world;
    @Nullable
    private final Entity entity;
    private final int permissionLevel;

    public CommandSource(MinecraftServer server, ServerWorld world, @Nullable Entity entity, int permissionLevel) {
        this.server = server;
        this.world = world;
        this.entity = entity;
        this.permissionLevel = permissionLevel;
    }

    public boolean func_197034_c(int level) { return permissionLevel >= level; }

    public MinecraftServer func_197028_i() { return server; }

    public ServerWorld func_197023_e() { return world; }

    public ServerPlayerEntity func_197035_h() throws CommandSyntaxException {
        if (entity instanceof ServerPlayerEntity) return (ServerPlayerEntity) entity;
        throw new CommandSyntaxException("A player is required to run this command here");
    }

    /**
     * The logging flag is ignored and the message only goes to the log; Minecraft sends it to the
     * source and may tell operators.
     */
    public void func_197030_a(ITextComponent message, boolean allowLogging) { MinecraftServer.log("[chat] %s", message.getString()); }

    public void func_197021_a(ITextComponent message) { MinecraftServer.log("[chat] error: %s", message.getString()); }
}
