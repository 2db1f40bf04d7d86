/*
 * Checks that, after boot, every listed block, item, entity, tile entity, container and sound is
 * registered under the "ava" namespace. It also checks that each ava entity type has a renderer
 * factory, that two key bindings are registered, the RED config value and a model property on the
 * M67. It then runs a summon and two commands and checks that no log line contains "error".
 */
package ixtevan.ava;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

import net.minecraft.client.main.Main;
import net.minecraft.entity.EntityType;
import net.minecraft.item.ItemModelsProperties;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;

import ixtevan.ava.events.ClientModEventBus;
import ixtevan.ava.items.init.Projectiles;
import ixtevan.ava.misc.config.AVAClientConfig;

/** Job 1: the host loads the mod and everything it declares is registered and wired. */
class LoadTest extends HostTest {
    private static <T extends net.minecraftforge.registries.IForgeRegistryEntry<T>> void registered(IForgeRegistry<T> registry, String... names) {
        // Each missing name fails on its own, and the name is used as the failure message.
        for (String name : names) assertTrue(registry.containsKey(new ResourceLocation("ava", name)), name);
    }

    @Test
    void everythingDeclaredIsRegisteredUnderAva() {
        registered(ForgeRegistries.BLOCKS, "gun_crafting_table", "gun_colouring_table", "ammo_kit_supplier", "attack_damage_boost_block", "health_boost_block");
        // Block items such as gun_crafting_table appear here as well as in the block registry.
        registered(ForgeRegistries.ITEMS, "gun_crafting_table", "health_boost_block", "p226", "m4a1", "m4a1_gold", "m4a1_magazine", "mosin_nagant", "remington870",
                "python357_rounds", "m202", "gm94", "ammo_kit", "ammo_kit_unlimited", "binocular", "m67", "m18_toxic", "eu_standard_helmet", "nrf_standard_boots");
        registered(ForgeRegistries.ENTITIES, "bullet", "binocular_bullet", "m67", "m18_toxic", "ammo_kit", "first_aid_kit", "rocket", "grenade",
                "melee_guard", "rifle_guard", "grenade_launcher_guard", "pistol_guard", "toxic_smoke_guard");
        registered(ForgeRegistries.TILE_ENTITIES, "gun_crafting_table_te", "gun_colouring_table_te", "boost_te");
        registered(ForgeRegistries.CONTAINERS, "gun_crafting_table_container", "gun_colouring_table_container");
        registered(ForgeRegistries.SOUND_EVENTS, "bullet_flies_by", "rocket_explode", "smoke_grenade_active", "default_aim");
        for (EntityType<?> type : ForgeRegistries.ENTITIES.getValues())
            if (type.getRegistryName().func_110624_b().equals("ava")) assertNotNull(RenderingRegistry.FACTORIES.get(type), type.toString());
        assertTrue(ClientRegistry.REGISTERED.contains(ClientModEventBus.RELOAD) && ClientRegistry.REGISTERED.contains(ClientModEventBus.NIGHT_VISION_DEVICE_SWITCH));
        // The tolerance allows for float-to-double rounding in the config value.
        assertEquals(0.2, AVAClientConfig.RED.get(), 1e-6);
        // The M67 must answer the "ava:hold" property, or the lookup returns null.
        assertNotNull(ItemModelsProperties.func_239417_a_(Projectiles.M67, new ResourceLocation("ava", "hold")));

        run("/summon ava:pistol_guard 0 0 5", "/setMobDropKitChance 0.5", "/showCrossHair true");
        // A freshly summoned pistol guard reads 15.0 from func_110143_aJ.
        assertEquals(15.0F, only(ixtevan.ava.entities.livings.PistolGuardEntity.class).func_110143_aJ());
        // On failure, the whole log is printed, one line per entry.
        assertFalse(logged("error"), String.join("\n", net.minecraft.server.MinecraftServer.LOG));
        // A single tick is run after the checks, and it must finish without throwing.
        Main.run("tick");
    }
}
