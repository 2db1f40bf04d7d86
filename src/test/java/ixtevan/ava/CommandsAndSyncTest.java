/*
 * Runs the kit-drop and crosshair commands and checks their values on the server and client
 * copies, including across the player's death and respawn.
 */
package ixtevan.ava;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.util.DamageSource;
import net.minecraft.world.server.ServerWorld;

import ixtevan.ava.misc.cap.PlayerAction;
import ixtevan.ava.misc.cap.WorldData;

/** Jobs 9 and 18: the two commands, and the crosshair flags and world data reaching the client. */
class CommandsAndSyncTest extends HostTest {
    @Test
    void setMobDropKitChanceSetsEveryWorldAndRefusesBadValues() {
        run("/setMobDropKitChance 0.5");
        // func_212370_w yields the server's worlds, and each one must hold the new chance.
        for (ServerWorld world : mc.getIntegratedServer().func_212370_w()) assertEquals(0.5F, WorldData.getCap(world).getMobDropsKitsChance());
        // 2 is above the maximum of 1 and x is no float, so both are refused with the errors
        // checked below.
        run("/setMobDropKitChance 2", "/setMobDropKitChance x");
        assertTrue(logged("[chat] error: Float must not be more than 1.0, found 2.0"));
        assertTrue(logged("[chat] error: Invalid float 'x'"));
        run("join Guest");
        // Sends the command as the second player, Guest, and the chance staying at 0.5 shows it
        // had no effect.
        mc.getIntegratedServer().runCommand(mc.getIntegratedServer().getPlayers().get(1), "setMobDropKitChance 0");
        assertEquals(0.5F, WorldData.getCap(world()).getMobDropsKitsChance());
    }

    @Test
    void showCrossHairTellsThePlayerAndHidesTheCrosshair() {
        run("/give ava:m4a1", "tick");
        // Four crosshair quads are drawn while the gun is held, and both toggles are compared
        // against this count.
        assertEquals(4, drawn("quads").stream().filter(d -> d.texture().func_110623_a().endsWith("crosshair.png")).count());
        run("/showCrossHair false", "tick");
        assertTrue(logged("[chat] to Player: you disabled gun crosshairs"));
        assertTrue(logged("[chat] to Player: if enabled but it's not shown"));
        assertFalse(clientCap().shouldRenderCrosshair());
        assertEquals(0, drawn("quads").stream().filter(d -> d.texture().func_110623_a().endsWith("crosshair.png")).count());
        run("/showCrossHair true", "tick");
        assertEquals(4, drawn("quads").stream().filter(d -> d.texture().func_110623_a().endsWith("crosshair.png")).count());
        run("/showCrossHair maybe");
        assertTrue(logged("[chat] error: Invalid bool"));
    }

    @Test
    void respawningKeepsTheFlagAndSendsBothFlagsWithTheWorldData() {
        // The chance is set directly on the server data, then must appear in the client world's
        // data after the command.
        WorldData.getCap(world()).setMobDropsKitsChance(0.75F);
        run("/showCrossHair false");
        assertEquals(0.75F, WorldData.getCap(mc.field_71441_e).getMobDropsKitsChance());
        WorldData.getCap(world()).setShouldRenderCrosshair(false);
        // A 100-point hit kills the player, and the 25 ticks leave time to respawn.
        player().func_70097_a(DamageSource.field_76376_m, 100.0F);
        run("tick 25");
        assertTrue(player().func_70089_S() && logged("[server] Player respawned"));
        // The false flag survives respawning in the player capability, in its client copy, and in
        // the client world data.
        assertFalse(PlayerAction.getCap(player()).shouldRenderCrosshair());
        assertFalse(clientCap().shouldRenderCrosshair());
        assertFalse(WorldData.getCap(mc.field_71441_e).shouldRenderCrosshair());
    }
}
