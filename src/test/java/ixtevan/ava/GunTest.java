/*
 * Tests firing, friendly fire, glass breaking, reloading and aiming by sending key presses,
 * commands and ticks through run(), then reading the held gun's tags through initTags, both sides'
 * PlayerAction capabilities, the log and the world's blocks. Each test starts from the server that
 * HostTest.startServer sets up before it, so no test depends on another. Many tests begin with
 * loadedGun, and the reload test below shows that 60 held ticks fill an m4a1 to 30 rounds, which
 * is why 60 is passed for it.
 */
package ixtevan.ava;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.block.Blocks;
import net.minecraft.util.math.BlockPos;

import ixtevan.ava.entities.livings.RifleGuardEntity;
import ixtevan.ava.items.guns.AVAItemGun;
import ixtevan.ava.misc.cap.WorldData;

/** Jobs 2, 3 and 4: firing, reloading and aiming a gun through the keys. */
class GunTest extends HostTest {
    @Test
    void aShotHitsTheGuardWithFalloffAndRecoilDecays() {
        loadedGun("m4a1", 1, 60);
        // The guard stands 10 blocks straight ahead of the shooter, and a single tick with attack
        // held fires one shot at it.
        run("/summon ava:rifle_guard 0 0 10", "press attack", "tick");
        // 1.2 damage, falloff 1 - 10.13 / 157 and doubled: the shot is at the guard's eye height.
        double distance = Math.sqrt(100 + 1.62 * 1.62);
        // Worked number: sqrt(100 + 2.6244) is about 10.130, so the falloff is 1 - 10.130 / 157,
        // about 0.9355, and 1.2 × 0.9355 × 2 is about 2.245; the test takes 15 as the guard's
        // starting value of func_110143_aJ.
        assertEquals(1.2 * (1 - distance / 157) * 2, 15 - only(RifleGuardEntity.class).func_110143_aJ(), 0.01);
        // One round is spent, taking the 30 that a full reload gives down to 29.
        assertEquals(29, ((AVAItemGun) held().func_77973_b()).initTags(held()).func_74762_e("ammo"));
        assertEquals(1, held().func_77952_i());
        assertTrue(logged("[client] sound minecraft:entity.generic.shoot following Player"));
        // Right after the shot, the client's field_70125_A is below zero while recoil and spread
        // are both above zero.
        assertTrue(client().field_70125_A < 0 && clientCap().getRecoil() > 0 && clientCap().getSpread() > 0);
        // Ten ticks with attack released bring recoil, spread and field_70125_A back to zero; the
        // 1e-4 tolerance on the last allows for float rounding.
        run("release attack", "tick 10");
        assertEquals(0.0F, clientCap().getRecoil());
        assertEquals(0.0F, clientCap().getSpread());
        assertEquals(0.0F, client().field_70125_A, 1e-4);
    }

    @Test
    void reducedFriendlyFireCutsOnlyATeammatesDamage() {
        // Both world flags are set before any shot, so the later teammate hit is allowed and also
        // reduced.
        WorldData.getCap(world()).setFriendlyFireAllowed(true);
        WorldData.getCap(world()).setFriendlyFireReduced(true);
        loadedGun("m4a1", 1, 60);
        // The second player stands 5 blocks along z from the shooter; attack is released and a
        // tick passes so that the next press fires a new shot.
        run("join Enemy 0.5 0 5.5", "/tp 0.5 0 0.5", "press attack", "tick", "release attack", "tick");
        // Index 1 is taken as the joined player, and its loss is counted from 20.
        float enemyLoss = 20 - mc.getIntegratedServer().getPlayers().get(1).func_110143_aJ();
        // The 10 ticks let recoil and spread settle, as the first test shows, so the second shot
        // aims like the first.
        run("/team red Player", "/team red Enemy", "tick 10", "press attack", "tick", "release attack", "tick");
        // The first loss is subtracted too, so mateLoss counts only the second shot.
        float mateLoss = 20 - enemyLoss - mc.getIntegratedServer().getPlayers().get(1).func_110143_aJ();
        // A head hit on a player is about 2 (1.2 with falloff, doubled, times 0.85, plus 0.05 to
        // 0.10); a teammate takes a fifth of a hit.
        assertTrue(enemyLoss > 1.5F && mateLoss > 0 && mateLoss < 0.5F, enemyLoss + " " + mateLoss);
    }

    @Test
    void aManualGunFiresOncePerPressAndGlassBreaksOnlyWhenAllowed() {
        loadedGun("p226", 1, 35);
        // The glass sits in line with the shooter, and attack is held for ten ticks.
        run("/tp 0.5 0 0.5", "/setblock 0 1 3 minecraft:glass", "press attack", "tick 10", "release attack", "tick");
        // Eleven rounds are left even though attack was held for ten ticks; the test takes this as
        // a single shot per press.
        assertEquals(11, ((AVAItemGun) held().func_77973_b()).initTags(held()).func_74762_e("ammo"));
        // After that shot, the block at 0 1 3 is Blocks.field_150350_a rather than the glass that
        // was placed there.
        assertEquals(Blocks.field_150350_a, world().func_180495_p(new BlockPos(0, 1, 3)).func_177230_c());
        WorldData.getCap(world()).setGlassDestroyable(false);
        // A fresh press is needed for the second shot, because holding attack fires only once per
        // press.
        run("/setblock 0 1 3 minecraft:glass", "tick 5", "press attack", "tick", "release attack", "tick");
        // With the world flag off, the re-placed block stays as Blocks.field_150359_w after the
        // shot.
        assertEquals(Blocks.field_150359_w, world().func_180495_p(new BlockPos(0, 1, 3)).func_177230_c());
    }

    @Test
    void theReloadKeyFillsTheGunFromAMagazineAfterTheReloadTime() {
        run("/give ava:m4a1", "/give ava:m4a1_magazine 2", "press r", "tick 50");
        // After 50 ticks the reload has not finished, so the ammo tag still reads 0.
        assertEquals(0, ((AVAItemGun) held().func_77973_b()).initTags(held()).func_74762_e("ammo"));
        run("tick 10");
        // At 60 ticks the reload completes, filling the gun to 30 rounds.
        assertEquals(30, ((AVAItemGun) held().func_77973_b()).initTags(held()).func_74762_e("ammo"));
        // Only one of the two magazines in slot 1 is used.
        assertEquals(1, player().field_71071_by.func_70301_a(1).func_190916_E());
    }

    @Test
    void anAmmoKitGivesItsLastRoundsAndIsGone() {
        run("/give ava:m4a1", "/give ava:ammo_kit");
        // The kit's func_196085_b is set to 295, and from that value the kit yields 5 rounds
        // before it disappears.
        player().field_71071_by.func_70301_a(1).func_196085_b(295);
        run("press r", "tick 60", "release r");
        assertEquals(5, ((AVAItemGun) held().func_77973_b()).initTags(held()).func_74762_e("ammo"));
        assertTrue(player().field_71071_by.func_70301_a(1).func_190926_b());
        run("press r", "tick", "release r");
        // With nothing left to load from, pressing r again does not start a reload, and the reload
        // tag stays 0.
        assertEquals(0, ((AVAItemGun) held().func_77973_b()).initTags(held()).func_74762_e("reload"));
    }

    @Test
    void reloadStylesAndTheirStops() {
        // A manual gun gains one round per cycle and keeps going while rounds last.
        run("/give ava:remington870", "/give ava:remington870_shells 2", "press r", "tick 11", "release r");
        // After 11 ticks one shell is in; 30 more ticks load the second, which uses up both shells
        // given.
        assertEquals(1, ((AVAItemGun) held().func_77973_b()).initTags(held()).func_74762_e("ammo"));
        run("tick 30");
        assertEquals(2, ((AVAItemGun) held().func_77973_b()).initTags(held()).func_74762_e("ammo"));
        // A loose-round gun takes its rounds from a stack.
        run("/give ava:python357", "/give ava:python357_rounds 10", "slot 1", "press r", "tick 45", "release r");
        // The revolver takes 6 of the 10 loose rounds, and the other 4 remain in slot 2.
        assertEquals(6, ((AVAItemGun) held().func_77973_b()).initTags(held()).func_74762_e("ammo"));
        assertEquals(4, player().field_71071_by.func_70301_a(2).func_190916_E());
        // No magazine, no reload; switching away cancels one under way; creative needs none.
        run("/give ava:xm8", "slot 3", "press r", "tick", "release r");
        assertEquals(0, ((AVAItemGun) held().func_77973_b()).initTags(held()).func_74762_e("reload"));
        run("/give ava:xm8_magazine", "press r", "tick 5", "release r", "slot 0", "tick", "slot 3", "tick 50");
        // Switching to slot 0 mid-reload cancels it, so even 50 ticks after switching back the
        // ammo tag is still 0.
        assertEquals(0, ((AVAItemGun) held().func_77973_b()).initTags(held()).func_74762_e("ammo"));
        run("/gamemode creative", "/give ava:fg42", "slot 5", "press r", "tick 40", "release r");
        // In creative mode the fg42 fills to 20 rounds with no magazine in the inventory.
        assertEquals(20, ((AVAItemGun) held().func_77973_b()).initTags(held()).func_74762_e("ammo"));
    }

    @Test
    void theUseKeyAimsAScopedGunAndNarrowsTheView() {
        // The gun is not loaded here, so aiming does not depend on having ammo.
        run("/give ava:m4a1", "press use", "tick", "release use", "tick");
        assertTrue(cap().isAiming() && clientCap().isAiming());
        assertTrue(logged("[server] sound ava:default_aim"));
        // The field of view is narrowed to 1 minus the M4A1 scope magnification.
        assertEquals(1.0F - AVAItemGun.ScopeTypes.M4A1.getMagnification(), mc.fovModifier, 1e-6);
        // A second press of use toggles aiming off on both sides and puts the field of view back
        // to 1.
        run("press use", "tick", "release use", "tick");
        assertFalse(cap().isAiming() || clientCap().isAiming());
        assertEquals(1.0F, mc.fovModifier, 1e-6);
    }

    @Test
    void aimingIsRefusedWithoutAScopeAndEndedByAReload() {
        run("/give ava:p226", "press use", "tick", "release use", "tick");
        assertFalse(clientCap().isAiming());
        run("/give ava:sr_25", "/give ava:sr_25_magazine", "slot 1", "press use", "tick", "release use", "tick");
        assertTrue(clientCap().isAiming());
        // The third-last quad drawn in this frame is bound to MOSIN_NAGANT_TEXTURE while the sr_25
        // is aimed.
        assertEquals(AVAItemGun.MOSIN_NAGANT_TEXTURE, drawn("quads").get(drawn("quads").size() - 3).texture());
        assertFalse(logged("error"));
        // The magazine given above lets the reload start, and starting it ends aiming on both
        // sides.
        run("press r", "tick", "release r");
        assertFalse(clientCap().isAiming() || cap().isAiming());
    }

    @Test
    void firingAnEmptyAimedGunStartsItsReloadAndEndsAimingOnBothSides() {
        // The m4a1 is aimed while it holds no rounds, and pressing attack with it empty starts a
        // reload from the magazine.
        run("/give ava:m4a1", "/give ava:m4a1_magazine", "press use", "tick", "release use", "tick", "press attack", "tick", "release attack");
        assertTrue(((AVAItemGun) held().func_77973_b()).initTags(held()).func_74762_e("reload") > 0);
        assertFalse(clientCap().isAiming() || cap().isAiming());
    }
}
