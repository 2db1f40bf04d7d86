/*
 * Plays the binocular, kits, ammo supplier, boost blocks, guards and armour through commands, key
 * presses and counted ticks, then checks players, entities and blocks. Extra players come from
 * "join Name x y z" and are found again by name with joined, while single entities come from only.
 * The tick counts in each test are chosen to fall just before or after a feature's duration, so
 * changing a duration means changing these counts.
 */
package ixtevan.ava;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.SharedMonsterAttributes;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;

import ixtevan.ava.blocks.AmmoKitSupplier;
import ixtevan.ava.entities.kits.KitEntity;
import ixtevan.ava.entities.livings.MeleeGuardEntity;
import ixtevan.ava.entities.livings.PistolGuardEntity;
import ixtevan.ava.entities.livings.RifleGuardEntity;
import ixtevan.ava.items.init.AVAMiscItems;
import ixtevan.ava.items.init.Rifles;
import ixtevan.ava.misc.cap.PlayerAction;

/** Jobs 7, 8 and 12 to 15: the binocular, kits, the supplier, boost blocks, guards and armour. */
class GameplayTest extends HostTest {
    /**
     * Throws NoSuchElementException when no joined player has that name.
     */
    private static ServerPlayerEntity joined(String name) {
        return mc.getIntegratedServer().getPlayers().stream().filter(p -> p.func_195047_I_().equals(name)).findFirst().orElseThrow();
    }

    @Test
    void theBinocularMarksASpottedEnemyForSevenSeconds() {
        // Enemy stands 30 blocks ahead. Raising the binocular sets the aiming tag, narrows the
        // view to 0.7 and hides the held item.
        run("join Enemy 0.5 0 30.5", "/tp 0.5 0 0.5", "/give ava:binocular", "press use", "tick", "release use", "tick");
        assertTrue(held().func_77978_p().func_74767_n("aiming"));
        assertEquals(0.7F, mc.fovModifier, 1e-6);
        assertTrue(drawn("held_item").isEmpty());
        run("press attack", "tick", "release attack", "tick");
        ServerPlayerEntity enemy = joined("Enemy");
        // The mark starts above 130 ticks and is gone 140 ticks later, which is seven seconds at
        // 20 ticks per second.
        assertTrue(enemy.func_225510_bt_());
        assertTrue(PlayerAction.getCap(enemy).getUAVDuration() > 130);
        run("tick 140");
        assertFalse(enemy.func_225510_bt_());
        assertEquals(0, PlayerAction.getCap(enemy).getUAVDuration());
    }

    @Test
    void teammatesAndCreativePlayersAreNotMarked() {
        // On the same team, Mate must not be marked.
        run("join Mate 0.5 0 3.5", "/team red Player", "/team red Mate", "/tp 0.5 0 0.5", "/give ava:binocular", "press use", "tick", "release use", "tick",
                "press attack", "tick", "release attack", "tick");
        assertFalse(joined("Mate").func_225510_bt_());
        // Mate then moves to the other team as a creative player, so only creative mode keeps it
        // unmarked.
        joined("Mate").field_71075_bZ.field_75098_d = true;
        run("/team blue Mate", "press attack", "tick", "release attack", "tick");
        assertFalse(joined("Mate").func_225510_bt_());
    }

    @Test
    void aMonsterDropsAKitThatFallsAndIsPickedUp() {
        // Chance 1 makes the drop certain, and summoning at height 3 lets the kit's fall be
        // checked.
        run("/setMobDropKitChance 1", "/summon ava:melee_guard 5.5 3 5.5");
        only(MeleeGuardEntity.class).func_70097_a(DamageSource.field_76376_m, 100.0F);
        KitEntity kit = only(KitEntity.class);
        assertEquals(5.5, kit.func_226277_ct_(), 1e-6);
        run("tick 40");
        assertEquals(0.0, kit.func_226278_cu_(), 1e-6);
        run("/give ava:m4a1", "/tp 5.5 0 5.5", "tick 5");
        // The kit type is not fixed. An ammo kit is taken and leaves 2 magazines in slot 1, while
        // any other kind stays.
        if (kit instanceof ixtevan.ava.entities.kits.AmmoKitEntity) {
            assertTrue(kit.field_70128_L);
            assertEquals(2, player().field_71071_by.func_70301_a(1).func_190916_E());
        } else {
            assertFalse(kit.field_70128_L);
        }
    }

    @Test
    void kitsHealOrGiveMagazinesOnlyWhenTheyCanAndVanishInTime() {
        run("/summon ava:first_aid_kit 0.5 0 0.5", "tick 5");
        // At full health the first-aid kit is left alone.
        assertFalse(only(KitEntity.class).field_70128_L);
        player().func_70606_j(5.0F);
        run("tick 2");
        // Healing from 5 to 13 in 2 ticks means the kit restores 8.
        assertEquals(13.0F, player().func_110143_aJ());
        run("/give ava:m4a1", "/summon ava:ammo_kit 0.5 0 0.5", "tick 2");
        assertEquals(Rifles.M4A1_MAGAZINE, player().field_71071_by.func_70301_a(1).func_77973_b());
        // Far from the player, the kit is still there after 590 ticks and gone by 610.
        run("/tp 20 0 20", "/summon ava:ammo_kit 0.5 0 0.5", "tick 590");
        assertFalse(only(KitEntity.class).field_70128_L);
        run("tick 20");
        assertTrue(world().getEntities().stream().noneMatch(e -> e instanceof KitEntity));
    }

    @Test
    void theSupplierGivesThreeMagazinesThenRestsFortyTicks() {
        run("/give ava:m4a1", "/setblock 0 0 1 ava:ammo_kit_supplier", "/tp 0.5 0 1.5", "tick");
        // Standing on the supplier gives three magazines and turns ACTIVE off. It stays at 3 for
        // 30 ticks and is active again 43 ticks after use, past its 40-tick rest.
        assertEquals(3, player().field_71071_by.func_70301_a(1).func_190916_E());
        assertFalse(world().func_180495_p(new BlockPos(0, 0, 1)).func_177229_b(AmmoKitSupplier.ACTIVE));
        run("tick 30");
        assertEquals(3, player().field_71071_by.func_70301_a(1).func_190916_E());
        run("/tp 0.5 0 4", "tick 12");
        assertTrue(world().func_180495_p(new BlockPos(0, 0, 1)).func_177229_b(AmmoKitSupplier.ACTIVE));
        assertTrue(logged("[server] sound ava:ammo_supplier_consume"));
    }

    @Test
    void boostBlocksTradeALevelForABoostEveryTwentyFiveTicks() {
        // Each boost costs a level: 3 levels become 2 at the first boost. The second boost comes
        // between ticks 21 and 31, and the third leaves 0 levels.
        run("/setblock 0 0 0 ava:attack_damage_boost_block", "/xp 3", "tick");
        assertEquals(1, cap().getAttackDamageBoost());
        assertEquals(2, player().field_71068_ca);
        assertTrue(logged("your attack damage boost is increased by 1, currently on level 1"));
        run("tick 20");
        assertEquals(1, cap().getAttackDamageBoost());
        run("tick 10");
        assertEquals(2, cap().getAttackDamageBoost());
        run("tick 60");
        assertEquals(3, cap().getAttackDamageBoost());
        assertEquals(0, player().field_71068_ca);
        run("/setblock 0 0 0 ava:health_boost_block", "/xp 2", "tick 2");
        // One health boost within 2 ticks lifts max health from 20 to 21.
        assertEquals(21.0F, player().func_110138_aP());
    }

    @Test
    void theAttackBoostAddsToTheGunsDamage() {
        cap().setAttackDamageBoost(2);
        loadedGun("m4a1", 1, 60);
        run("/summon ava:rifle_guard 0 0 10", "press attack", "tick", "release attack", "tick");
        // From eye height 1.62 to the guard 10 blocks away gives a distance of about 10.13. So
        // (1.2 + 2) × (1 − 10.13/157) × 2 ≈ 5.99 health lost from 15.
        double distance = Math.sqrt(100 + 1.62 * 1.62);
        assertEquals((1.2 + 2) * (1 - distance / 157) * 2, 15 - only(RifleGuardEntity.class).func_110143_aJ(), 0.01);
    }

    @Test
    void aPistolGuardReloadsAndShootsThePlayer() {
        run("/summon ava:pistol_guard 0.5 0 2.5", "tick 5");
        PistolGuardEntity guard = only(PistolGuardEntity.class);
        // The guard targets the player within 5 ticks, and 40 ticks later it has shot the player
        // and spent ammo.
        assertEquals(player(), guard.func_70638_az());
        run("tick 40");
        assertTrue(player().func_110143_aJ() < 20.0F);
        assertTrue(guard.func_184614_ca().func_77978_p().func_74762_e("ammo") < 12);
        assertTrue(logged("from ava.bullet by ava:pistol_guard"));
    }

    @Test
    void guardsIgnoreCreativePlayersAndNeitherFallNorDespawn() {
        // Summoned 12 blocks up in creative, after 60 ticks the guard has no target and still has
        // 15 health.
        run("/gamemode creative", "/summon ava:melee_guard 0.5 12 3.5", "tick 60");
        MeleeGuardEntity guard = only(MeleeGuardEntity.class);
        assertNull(guard.func_70638_az());
        assertEquals(15.0F, guard.func_110143_aJ());
        run("/gamemode survival", "tick 30");
        assertEquals(player(), guard.func_70638_az());
        assertTrue(player().func_110143_aJ() < 20.0F);
        // Teleporting 500 blocks away checks that the guard does not despawn.
        run("/tp 500 0 500", "tick 5");
        assertFalse(guard.field_70128_L);
    }

    @Test
    void aFullArmourSetSpeedsUpSneakingOnTheGround() {
        Item[] set = {AVAMiscItems.EU_STANDARD_BOOTS, AVAMiscItems.NRF_STANDARD_LEGGINGS, AVAMiscItems.EU_STANDARD_CHESTPLATE, AVAMiscItems.EU_STANDARD_HELMET};
        // Armour slots 0 to 3 run feet to head, and the mixed EU and NRF pieces still count as a
        // full set.
        for (int i = 0; i < 4; i++) player().field_71071_by.field_70460_b.set(i, new ItemStack(set[i]));
        run("press sneak", "tick 2");
        // Sneaking lifts movement speed from 0.1 to 0.17 and sets the view modifier to 0.625, and
        // releasing restores 0.1.
        assertEquals(0.17, player().func_110148_a(SharedMonsterAttributes.field_111263_d).func_111126_e(), 1e-6);
        assertEquals(0.625F, mc.fovModifier, 1e-6);
        run("release sneak", "tick 2");
        assertEquals(0.1, player().func_110148_a(Attributes.field_233821_d_).func_111126_e(), 1e-6);
        List<ITextComponent> tooltip = new ArrayList<>();
        set[0].func_77624_a(new ItemStack(set[0]), world(), tooltip, ITooltipFlag.TooltipFlags.NORMAL);
        // The boots' tooltip must hold exactly these two lines.
        assertEquals(List.of("When fully equipped:", "Faster while sneaking"), tooltip.stream().map(ITextComponent::getString).toList());
    }
}
