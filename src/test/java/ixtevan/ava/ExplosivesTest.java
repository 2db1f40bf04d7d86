/*
 * Fires launchers and throws grenades, then checks explosions through a Forge ExplosionEvent.Start
 * listener. The listener records each server-side blast's position in EXPLOSIONS and its distance
 * to the watched guard's visible point in seen. sturdyGuard sets the watched guard, so it must run
 * before the shot for seen to concern that guard. The damage checks then compare lost health with
 * a falloff computed from seen.
 */
package ixtevan.ava;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.GameRules;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.ExplosionEvent;

import ixtevan.ava.entities.livings.AVAHostileEntity;
import ixtevan.ava.entities.livings.RifleGuardEntity;
import ixtevan.ava.entities.throwables.SmokeGrenadeEntity;
import ixtevan.ava.misc.AVAWeaponUtil;
import ixtevan.ava.misc.cap.PlayerAction;

/** Jobs 5 and 6: launchers and hand grenades explode and hurt what they can see. */
class ExplosivesTest extends HostTest {
    /**
     * Shared across tests, and the tests that count explosions clear it first.
     */
    private static final List<Vector3d> EXPLOSIONS = new ArrayList<>();
    /**
     * Null until sturdyGuard assigns it. Being static and never reset, it keeps the last guard
     * across tests.
     */
    private static AVAHostileEntity watched;
    /** How far the explosion was from the first point it could see on the watched guard. */
    private static double seen;

    @BeforeAll
    static void listen() {
        // Added once before any test and never removed.
        MinecraftForge.EVENT_BUS.addListener((ExplosionEvent.Start event) -> {
            // Skips client worlds so each blast is recorded once.
            if (event.getWorld().func_201670_d()) return;
            Vector3d at = event.getExplosion().getPosition();
            EXPLOSIONS.add(at);
            // With no watched guard, or when canBeSeen finds no point, seen becomes -1.
            Vector3d point = watched == null ? null : AVAWeaponUtil.canBeSeen(null, watched, world(), at, watched.func_213303_ch());
            seen = point == null ? -1 : point.func_72438_d(at);
        });
    }

    /** A guard with 100 health, so that the whole damage shows. */
    private static AVAHostileEntity sturdyGuard(String at) {
        run("/summon ava:rifle_guard " + at);
        RifleGuardEntity guard = only(RifleGuardEntity.class);
        // Max health is raised before healing because health cannot exceed the maximum.
        guard.func_110148_a(Attributes.field_233818_a_).func_111128_a(100.0D);
        guard.func_70606_j(100.0F);
        // Also makes this guard the one the listener measures.
        return watched = guard;
    }

    @Test
    void theM202RocketExplodesOnTheGuardAndHurtsItByTheFalloff() {
        EXPLOSIONS.clear();
        run("/gamemode creative", "/tp 0.5 0 0.5", "/give ava:m202");
        AVAHostileEntity guard = sturdyGuard("0.5 0 15.5");
        run("press attack", "tick 20", "release attack", "tick");
        assertEquals(1, EXPLOSIONS.size(), EXPLOSIONS.toString());
        // Rocket damage is 20 less 1.5 per block seen; a blast 4 blocks from the visible point
        // costs 20 - 6 = 14 health.
        assertEquals(20 - 1.5 * seen, 100 - guard.func_110143_aJ(), 0.01);
        // The sound may be logged on either side, so either is accepted.
        assertTrue(logged("[server] sound ava:rocket_explode") || logged("[client] sound ava:rocket_explode"));
    }

    @Test
    void wallsShieldAndBreakOnlyUnderMobGriefing() {
        run("/gamemode creative", "/tp 0.5 0 0.5", "/give ava:m202");
        // The stone column at z 6, heights 0 to 2, stands between the player at z 0.5 and the
        // guard at z 8.5.
        for (int y = 0; y < 3; y++) run("/setblock 0 " + y + " 6 minecraft:stone");
        AVAHostileEntity guard = sturdyGuard("0.5 0 8.5");
        // With mob griefing off, the wall must stay standing and the guard must lose nothing.
        world().func_82736_K().func_223585_a(GameRules.field_223599_b).func_223570_a(false, null);
        run("press attack", "tick 10", "release attack", "tick");
        assertEquals(100.0F, guard.func_110143_aJ());
        assertEquals(Blocks.field_150348_b, world().func_180495_p(new BlockPos(0, 1, 6)).func_177230_c());
        world().func_82736_K().func_223585_a(GameRules.field_223599_b).func_223570_a(true, null);
        // In creative the launcher spends no rockets, but empty it reloads before firing again.
        run("tick 70", "press attack", "tick 10", "release attack", "tick");
        assertEquals(Blocks.field_150350_a, world().func_180495_p(new BlockPos(0, 1, 6)).func_177230_c());
    }

    @Test
    void theGm94GrenadeBouncesAndExplodesAtItsRange() {
        EXPLOSIONS.clear();
        // Pitch 30 aims downward. After 10 ticks the grenade has hit something without exploding,
        // and 40 ticks later exactly one blast has happened.
        run("/gamemode creative", "/tp 0.5 0 0.5 0 30", "/give ava:gm94", "press attack", "tick", "release attack", "tick 10");
        assertTrue(logged("[server] sound ava:grenade_hit"));
        assertTrue(EXPLOSIONS.isEmpty());
        run("tick 40");
        assertEquals(1, EXPLOSIONS.size());
    }

    @Test
    void aThrownM67ExplodesAfterItsFuseAndHurtsTheGuard() {
        EXPLOSIONS.clear();
        run("/tp 0.5 0 0.5", "/give ava:m67");
        AVAHostileEntity guard = sturdyGuard("1.5 0 4.5");
        run("press use", "tick");
        // While use is held the stack carries the hold tag, and releasing use throws the grenade
        // and empties the hand.
        assertTrue(held().func_77978_p().func_74767_n("hold"));
        run("release use", "tick 5");
        assertTrue(held().func_190926_b());
        run("tick 60");
        assertEquals(1, EXPLOSIONS.size());
        // Hand grenade damage is 15 less 3 per block seen, so 2 blocks costs 9 health.
        assertEquals(15 - 3 * seen, 100 - guard.func_110143_aJ(), 0.01);
    }

    @Test
    void flashBlindsTheClientAndSmokeCloudsFadeAndPoison() {
        world().func_82736_K().func_223585_a(GameRules.field_223599_b).func_223570_a(false, null);
        run("/tp 0.5 0 0.5 0 60", "/give ava:m116a1", "press use", "tick", "release use", "tick 45");
        int flash = clientCap().getFlashDuration();
        assertTrue(flash > 0);
        run("tick 5");
        // The flash counts down by one each tick.
        assertEquals(flash - 5, clientCap().getFlashDuration());
        run("/give ava:m18", "press use", "tick", "release use", "tick 60");
        SmokeGrenadeEntity smoke = only(SmokeGrenadeEntity.class);
        int fade = smoke.fadeAnimation;
        // The landed smoke's fadeAnimation starts above 50, has fallen after 320 more ticks, and
        // 30 ticks later the entity is dead.
        assertTrue(smoke.isLanded() && fade > 50);
        run("tick 320");
        assertTrue(smoke.fadeAnimation < fade);
        run("tick 30");
        assertTrue(smoke.field_70128_L);
        run("/gamemode creative", "/give ava:m18_toxic", "press use", "tick", "release use", "tick 40");
        // The guard stands at the toxic smoke's x and z, inside the cloud.
        AVAHostileEntity guard = sturdyGuard(String.format("%f %f %f", only(SmokeGrenadeEntity.class).func_226277_ct_(), 0.0, only(SmokeGrenadeEntity.class).func_226281_cx_()));
        run("tick 60");
        assertTrue(guard.func_110143_aJ() < 100.0F);
        // By now the earlier flash has run out.
        assertEquals(0, PlayerAction.getCap(player()).getFlashDuration());
    }
}
