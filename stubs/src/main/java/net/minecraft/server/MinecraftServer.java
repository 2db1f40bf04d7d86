// Stand-in for Minecraft (host), not its code: the logical server: its worlds, players and commands; also the host's console log.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.server.ServerWorld;

public abstract class MinecraftServer {
    /** Every line the host printed, for tests; echo turns printing off and on. */
    public static final List<String> LOG = new ArrayList<>();
    public static boolean echo = true;

    protected final Map<ResourceLocation, ServerWorld> worlds = new LinkedHashMap<>();
    protected final List<ServerPlayerEntity> players = new ArrayList<>();
    protected final Scoreboard scoreboard = new Scoreboard();
    private final Commands commands = new Commands();

    public static void log(String format, Object... args) {
        String line = String.format(Locale.ROOT, format, args);
        LOG.add(line);
        if (echo) System.out.println(line);
    }

    public Iterable<ServerWorld> func_212370_w() { return worlds.values(); }

    public ServerWorld func_241755_D_() { return worlds.values().iterator().next(); }

    public List<ServerPlayerEntity> getPlayers() { return players; }

    public Commands func_195571_aL() { return commands; }

    public CommandDispatcher<CommandSource> getCommandDispatcher() { return commands.func_197054_a(); }

    public abstract void onEntityAdded(ServerWorld world, Entity entity);
}
