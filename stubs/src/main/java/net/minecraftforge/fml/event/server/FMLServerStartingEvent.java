// Stand-in for Forge (host), not its code: posted on the Forge bus while a server starts.
package net.minecraftforge.fml.event.server;

import com.mojang.brigadier.CommandDispatcher;

import net.minecraft.command.CommandSource;
import net.minecraft.server.MinecraftServer;
import net.minecraftforge.eventbus.api.Event;

public class FMLServerStartingEvent extends Event {
    private final MinecraftServer server;

    public FMLServerStartingEvent(MinecraftServer server) { this.server = server; }

    public CommandDispatcher<CommandSource> getCommandDispatcher() { return server.getCommandDispatcher(); }
}
