/*
 * Test base that, before each test, reassigns mc from Main.boot, turns off MinecraftServer.echo
 * and clears MinecraftServer.LOG. It gives subclasses run() for script lines and accessors that
 * read the integrated server, its world, the server and client players, and both players'
 * PlayerAction capabilities. Subclasses check results through only(), drawn() and logged().
 */
package ixtevan.ava;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.main.Main;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.server.ServerWorld;

import ixtevan.ava.misc.cap.IPlayerAction;
import ixtevan.ava.misc.cap.PlayerAction;

/**
 * Boots the host with the mod once, starts a fresh server for each test, and drives it with the
 * start's own lines.
 */
public abstract class HostTest {
    /**
     * Static and reassigned before each test, so every accessor reads the latest boot.
     */
    protected static Minecraft mc;

    @BeforeEach
    void startServer() throws Exception {
        MinecraftServer.echo = false;
        mc = Main.boot();
        // The log is cleared so that logged() sees only lines written during the current test.
        MinecraftServer.LOG.clear();
    }

    protected static void run(String... lines) {
        // Lines run one at a time in the given order, so each line sees what the earlier ones did.
        for (String line : lines) Main.run(line);
    }

    protected static ServerPlayerEntity player() { return mc.getIntegratedServer().getLocalPlayer(); }

    protected static ClientPlayerEntity client() { return mc.field_71439_g; }

    protected static ServerWorld world() { return mc.getIntegratedServer().func_241755_D_(); }

    protected static IPlayerAction cap() { return PlayerAction.getCap(player()); }

    protected static IPlayerAction clientCap() { return PlayerAction.getCap(client()); }

    protected static ItemStack held() { return player().func_184614_ca(); }

    protected static <T extends Entity> T only(Class<T> type) {
        // isInstance also counts subclasses of the given type, not just exact matches.
        List<T> found = world().getEntities().stream().filter(type::isInstance).map(type::cast).collect(Collectors.toList());
        // Finding zero or two or more matches fails the test, and the message lists whatever was
        // found.
        if (found.size() != 1) throw new AssertionError("expected one " + type.getSimpleName() + ", found " + found);
        return found.get(0);
    }

    protected static List<RenderSystem.Draw> drawn(String kind) {
        // Filters the draws left since RenderSystem.newFrame last cleared its list, keeping only
        // the given kind.
        return RenderSystem.drawn().stream().filter(d -> d.kind().equals(kind)).collect(Collectors.toList());
    }

    protected static boolean logged(String part) {
        // This is a substring match, so a search for "error" matches any log line that contains
        // the word anywhere.
        return MinecraftServer.LOG.stream().anyMatch(line -> line.contains(part));
    }

    /** A loaded gun of the given name in the first slot, and its magazines. */
    protected static void loadedGun(String gun, int magazines, int reloadTicks) {
        // The load is not checked here, so callers must pass enough ticks for the reload to
        // finish.
        run("/give ava:" + gun, "/give ava:" + gun + "_magazine " + magazines, "press r", "tick " + reloadTicks, "release r");
    }
}
