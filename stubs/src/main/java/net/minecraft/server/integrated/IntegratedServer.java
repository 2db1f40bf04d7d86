// Stand-in for Minecraft (host), not its code: the server inside the client: two worlds, the players, the host's own commands, respawning, and what it sends the client each tick.
package net.minecraft.server.integrated;

import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.SpawnReason;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.network.NetworkManager;
import net.minecraft.scoreboard.ScorePlayerTeam;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.network.NetworkHooks;
import net.minecraftforge.registries.ForgeRegistries;

public class IntegratedServer extends MinecraftServer {
    private final Minecraft client;
    private final Map<Entity, Entity> copies = new LinkedHashMap<>();
    private ServerPlayerEntity local;

    public IntegratedServer(Minecraft client) {
        this.client = client;
        worlds.put(new ResourceLocation("overworld"), new ServerWorld(this, new ResourceLocation("overworld"), scoreboard));
        worlds.put(new ResourceLocation("the_nether"), new ServerWorld(this, new ResourceLocation("the_nether"), scoreboard));
        registerHostCommands();
        MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent(this));
    }

    public ServerPlayerEntity getLocalPlayer() { return local; }

    /** A player joins at a point; the first one is the client's own. */
    public ServerPlayerEntity connect(String name, UUID uuid, boolean hasClient, double x, double y, double z) {
        ServerPlayerEntity player = new ServerPlayerEntity(this, func_241755_D_(), name, uuid, new NetworkManager(hasClient));
        player.func_70080_a(x, y, z, 0.0F, 0.0F);
        players.add(player);
        if (hasClient) local = player;
        func_241755_D_().func_217376_c(player);
        log("[server] %s joined the game", name);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        return player;
    }

    public CommandSource sourceFor(ServerPlayerEntity player) {
        return new CommandSource(this, player.func_71121_q(), player, player == local ? 4 : 0);
    }

    /** Runs a command as the player; what it changed reaches the client at once. */
    public int runCommand(ServerPlayerEntity player, String command) {
        int result = func_195571_aL().func_197059_a(sourceFor(player), command);
        sendUpdates(client.field_71439_g);
        return result;
    }

    @Override
    public void onEntityAdded(ServerWorld world, Entity entity) {
        // Only non-player overworld entities whose spawn packet is Forge's SpawnEntity get a
        // client copy here. Minecraft sends tracked entities in every dimension to nearby clients.
        if (world != func_241755_D_() || entity instanceof PlayerEntity || client.field_71441_e == null) return;
        if (entity.func_213297_N() instanceof NetworkHooks.SpawnEntity) {
            Entity copy = ((NetworkHooks.SpawnEntity) entity.func_213297_N()).spawn(client.field_71441_e);
            if (copy != null) copies.put(entity, copy);
        }
    }

    public void tick() {
        for (ServerWorld world : worlds.values()) world.tick();
        // A dead player respawns on its own once deathTime reaches 20 ticks. In Minecraft the
        // server waits for the client to ask from the death screen.
        for (ServerPlayerEntity player : new ArrayList<>(players)) if (player.func_110143_aJ() <= 0.0F && player.field_70725_aQ >= 20) respawn(player);
    }

    private void respawn(ServerPlayerEntity old) {
        ServerPlayerEntity fresh = new ServerPlayerEntity(this, func_241755_D_(), old.func_195047_I_(), old.func_110124_au(), old.field_71135_a.func_147298_b());
        // The new player starts at the origin and keeps only the creative and damage-immunity
        // flags. Minecraft uses the spawn point and carries over the full game mode.
        fresh.func_70080_a(0.0D, 0.0D, 0.0D, 0.0F, 0.0F);
        fresh.field_71075_bZ.field_75098_d = old.field_71075_bZ.field_75098_d;
        fresh.field_71075_bZ.field_75102_a = old.field_71075_bZ.field_75102_a;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(fresh, old, true));
        old.func_70106_y();
        players.set(players.indexOf(old), fresh);
        func_241755_D_().func_217376_c(fresh);
        if (old == local) {
            local = fresh;
            client.respawnLocalPlayer(fresh.func_145782_y());
        }
        log("[server] %s respawned", fresh.func_195047_I_());
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(fresh));
    }

    /** The client's movement reaches the server before it ticks. */
    public void receiveMovement(ClientPlayerEntity player) {
        if (local == null || player == null) return;
        local.func_70107_b(player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_());
        local.field_70177_z = player.field_70177_z;
        local.field_70125_A = player.field_70125_A;
        local.field_70122_E = player.field_70122_E;
        local.func_226284_e_(player.func_225608_bj_());
        local.func_70031_b(player.func_70051_ag());
        local.field_71071_by.field_70461_c = player.field_71071_by.field_70461_c;
    }

    /** What the server tells the client after a tick: entity copies follow, the player's inventory and state. */
    public void sendUpdates(ClientPlayerEntity player) {
        for (Map.Entry<Entity, Entity> entry : new ArrayList<>(copies.entrySet())) {
            Entity server = entry.getKey(), copy = entry.getValue();
            if (server.field_70128_L) {
                copy.func_70106_y();
                copies.remove(server);
                continue;
            }
            copy.func_70107_b(server.func_226277_ct_(), server.func_226278_cu_(), server.func_226281_cx_());
            copy.field_70177_z = server.field_70177_z;
            copy.field_70125_A = server.field_70125_A;
            copy.func_213317_d(server.func_213322_ci());
            copy.field_70122_E = server.field_70122_E;
            copy.func_184212_Q().copyFrom(server.func_184212_Q());
        }
        if (player == null || local == null) return;
        for (int i = 0; i < local.field_71071_by.func_70302_i_(); i++) {
            ItemStack stack = local.field_71071_by.func_70301_a(i);
            if (!ItemStack.func_77989_b(stack, player.field_71071_by.func_70301_a(i))) player.field_71071_by.func_70299_a(i, stack.func_77946_l());
        }
        player.field_71075_bZ.field_75098_d = local.field_71075_bZ.field_75098_d;
        player.field_71075_bZ.field_75102_a = local.field_71075_bZ.field_75102_a;
        player.field_71068_ca = local.field_71068_ca;
        player.func_70606_j(local.func_110143_aJ());
        player.func_184195_f(local.func_225510_bt_());
    }

    // ---- the host's own commands: each takes the rest of the line as its arguments

    private void registerHostCommands() {
        // give here takes an item id and a count and gives only to the sender. Minecraft's give
        // takes target selectors first.
        hostCommand("give", (source, args) -> {
            Item item = registered(ForgeRegistries.ITEMS.containsKey(new ResourceLocation(args[0])), ForgeRegistries.ITEMS.getValue(new ResourceLocation(args[0])), args[0]);
            int count = args.length > 1 ? Integer.parseInt(args[1]) : 1;
            ServerPlayerEntity player = source.func_197035_h();
            for (int left = count; left > 0; ) {
                ItemStack stack = new ItemStack(item, Math.min(left, item.getItemStackLimit(new ItemStack(item))));
                left -= stack.func_190916_E();
                if (!player.field_71071_by.func_70441_a(stack))
                    player.field_70170_p.func_217376_c(new ItemEntity(player.field_70170_p, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(), stack));
            }
            return "Gave " + count + " " + item + " to " + player;
        });
        hostCommand("summon", (source, args) -> {
            EntityType<?> type = registered(ForgeRegistries.ENTITIES.containsKey(new ResourceLocation(args[0])), ForgeRegistries.ENTITIES.getValue(new ResourceLocation(args[0])), args[0]);
            ServerWorld world = source.func_197023_e();
            Entity entity = type.func_200721_a(world);
            if (entity == null) throw new CommandSyntaxException("Unable to summon entity " + args[0]);
            entity.func_70080_a(Double.parseDouble(args[1]), Double.parseDouble(args[2]), Double.parseDouble(args[3]), 0.0F, 0.0F);
            if (entity instanceof MobEntity)
                ((MobEntity) entity).func_213386_a(world, world.func_175649_E(entity.func_233580_cy_()), SpawnReason.COMMAND, null, null);
            world.func_217376_c(entity);
            return "Summoned new " + entity;
        });
        hostCommand("setblock", (source, args) -> {
            Block block = registered(ForgeRegistries.BLOCKS.containsKey(new ResourceLocation(args[3])), ForgeRegistries.BLOCKS.getValue(new ResourceLocation(args[3])), args[3]);
            BlockPos pos = new BlockPos(Integer.parseInt(args[0]), Integer.parseInt(args[1]), Integer.parseInt(args[2]));
            source.func_197023_e().func_175656_a(pos, block.func_176223_P());
            return "Changed the block at " + pos;
        });
        // tp here moves only the sender, to x y z with an optional yaw and pitch. Minecraft's tp
        // also takes entity targets.
        hostCommand("tp", (source, args) -> {
            ServerPlayerEntity player = source.func_197035_h();
            float yaw = args.length > 4 ? Float.parseFloat(args[3]) : player.field_70177_z, pitch = args.length > 4 ? Float.parseFloat(args[4]) : player.field_70125_A;
            double x = Double.parseDouble(args[0]), y = Double.parseDouble(args[1]), z = Double.parseDouble(args[2]);
            player.func_70080_a(x, y, z, yaw, pitch);
            player.func_213293_j(0.0D, 0.0D, 0.0D);
            if (player == local && client.field_71439_g != null) {
                client.field_71439_g.func_70080_a(x, y, z, yaw, pitch);
                client.field_71439_g.func_213293_j(0.0D, 0.0D, 0.0D);
            }
            return "Teleported " + player + " to " + x + ", " + y + ", " + z;
        });
        // xp here always adds levels to the sender. Minecraft's xp needs add or set, targets, and
        // points or levels.
        hostCommand("xp", (source, args) -> {
            source.func_197035_h().func_82242_a(Integer.parseInt(args[0]));
            return "Gave " + args[0] + " experience levels to " + source.func_197035_h();
        });
        // Only creative and survival are accepted, and only the creative and damage-immunity flags
        // change. Minecraft also handles adventure and spectator and changes flight.
        hostCommand("gamemode", (source, args) -> {
            if (!args[0].equals("creative") && !args[0].equals("survival")) throw new CommandSyntaxException("Unknown game mode: " + args[0]);
            ServerPlayerEntity player = source.func_197035_h();
            player.field_71075_bZ.field_75098_d = player.field_71075_bZ.field_75102_a = args[0].equals("creative");
            return "Set own game mode to " + args[0];
        });
        // team here is "team <name> <player>" and creates the team when it is missing. Minecraft
        // needs "team add" and "team join" as separate subcommands.
        hostCommand("team", (source, args) -> {
            PlayerEntity member = players.stream().filter(p -> p.func_195047_I_().equals(args[1])).findFirst()
                    .orElseThrow(() -> new CommandSyntaxException("No player was found: " + args[1]));
            ScorePlayerTeam team = scoreboard.func_96508_e(args[0]);
            if (team == null) team = scoreboard.func_96527_f(args[0]);
            scoreboard.func_151392_a(member.func_195047_I_(), team);
            return "Added " + member + " to team " + args[0];
        });
    }

    private static <T> T registered(boolean known, T value, String name) throws CommandSyntaxException {
        if (!known) throw new CommandSyntaxException("Unknown id: " + name);
        return value;
    }

    private interface HostCommand {
        String run(CommandSource source, String[] args) throws CommandSyntaxException;
    }

    private void hostCommand(String name, HostCommand command) {
        LiteralArgumentBuilder<CommandSource> literal = Commands.func_197057_a(name).requires(source -> source.func_197034_c(2));
        getCommandDispatcher().register(literal.then(Commands.func_197056_a("args", StringArgumentType.greedyString()).executes(context -> {
            try {
                context.getSource().func_197030_a(new StringTextComponent(command.run(context.getSource(), StringArgumentType.getString(context, "args").split(" "))), true);
                return 1;
            } catch (NumberFormatException | ArrayIndexOutOfBoundsException e) {
                throw new CommandSyntaxException("Incorrect argument for command: " + e.getMessage());
            }
        })));
    }
}
