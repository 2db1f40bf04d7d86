/*
 * Opens the crafting and colouring tables by facing them and pressing use, then clicks buttons at
 * fixed offsets from the panel's top-left corner and checks the inventory and the held item. LEFT
 * and TOP come to 98 and 10 (21 / 2 rounds down in integer division). The screen coordinates used
 * below are (200, 96) for the craft button and (263, 60) and (161, 60) for the selection arrows.
 */
package ixtevan.ava;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import ixtevan.ava.blocks.colouring_table.GunColouringGUI;
import ixtevan.ava.blocks.crafting_table.GunCraftingGUI;
import ixtevan.ava.items.guns.AVAItemGun;
import ixtevan.ava.items.init.Pistols;
import ixtevan.ava.items.init.Rifles;

/** Jobs 10 and 11: crafting and painting through the tables' screens. */
class TablesTest extends HostTest {
    /** The 230 by 219 panel is centred in the 427 by 240 window. */
    private static final int LEFT = (427 - 230) / 2, TOP = (240 - 219) / 2;

    @Test
    void theCraftButtonMakesTheSelectedItemFromItsIngredients() {
        // The table is 2 blocks ahead and the player looks 30 degrees down at it, so pressing use
        // opens its screen.
        run("/setblock 0 0 2 ava:gun_crafting_table", "/tp 0.5 0 0.5 0 30", "press use", "tick", "release use", "tick");
        assertTrue(mc.field_71462_r instanceof GunCraftingGUI);
        // Clicking craft with an empty inventory makes nothing, so slot 0 stays empty.
        run("click " + (LEFT + 102) + " " + (TOP + 86));
        assertTrue(player().field_71071_by.func_70301_a(0).func_190926_b());
        // The click at (263, 60) changes the selected recipe before craft is clicked again.
        run("/give minecraft:iron_ingot 2", "/give minecraft:gunpowder", "click " + (LEFT + 165) + " " + (TOP + 50), "click " + (LEFT + 102) + " " + (TOP + 86));
        // The gunpowder's slot is where the crafted magazine goes.
        assertEquals(Pistols.SW1911_COLT_MAGAZINE, player().field_71071_by.func_70301_a(1).func_77973_b());
        // Slot 0 keeps one of its two iron ingots.
        assertEquals(1, player().field_71071_by.func_70301_a(0).func_190916_E());
        run("/gamemode creative", "click " + (LEFT + 102) + " " + (TOP + 86));
        // In creative mode a second craft adds a magazine without taking any ingredients, so slot
        // 0 still has 1.
        assertEquals(2, player().field_71071_by.func_70301_a(1).func_190916_E());
        assertEquals(1, player().field_71071_by.func_70301_a(0).func_190916_E());
    }

    @Test
    void paintingTurnsTheGunIntoItsSkinKeepingItsRounds() {
        loadedGun("m4a1", 1, 60);
        run("/setblock 0 0 2 ava:gun_colouring_table", "/tp 0.5 0 0.5 0 30", "press use", "tick", "release use", "tick");
        assertTrue(mc.field_71462_r instanceof GunColouringGUI);
        // Without gold the craft click changes nothing, and the gun is still an M4A1.
        run("click " + (LEFT + 165) + " " + (TOP + 50), "click " + (LEFT + 102) + " " + (TOP + 86));
        assertEquals(Rifles.M4A1, held().func_77973_b());
        run("/give minecraft:gold_ingot 4", "click " + (LEFT + 102) + " " + (TOP + 86), "tick");
        assertEquals(Rifles.M4A1_GOLD, held().func_77973_b());
        // The painted gun keeps the 30 rounds it was loaded with.
        assertEquals(30, ((AVAItemGun) held().func_77973_b()).initTags(held()).func_74762_e("ammo"));
        // Slot 1 ends empty after painting.
        assertTrue(player().field_71071_by.func_70301_a(1).func_190926_b());
        // Clicking at (161, 60) selects the plain skin, and crafting it turns the gun back into an
        // M4A1.
        run("click " + (LEFT + 63) + " " + (TOP + 50), "click " + (LEFT + 102) + " " + (TOP + 86));
        assertEquals(Rifles.M4A1, held().func_77973_b());
    }
}
