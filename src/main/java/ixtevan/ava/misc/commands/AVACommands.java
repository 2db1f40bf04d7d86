package ixtevan.ava.misc.commands;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import net.minecraft.command.CommandSource;

/**
 * Registers the mod's commands on the dispatcher of the server being started.
 */
public class AVACommands
{
    public static void registerAll(CommandDispatcher<CommandSource> dispatcher)
    {
        dispatcher.register((LiteralArgumentBuilder<CommandSource>) SetMobDropsKitsCommand.register(dispatcher));
        dispatcher.register((LiteralArgumentBuilder<CommandSource>) SetShowCrosshairCommand.register(dispatcher));
    }
}
