/*
 * Creates the mod's sound events as static constants when the class loads, naming each with
 * AVA.MODID and the given path, and registerAll registers all ten. A sound added as a field is not
 * registered unless it also goes into the registerAll call.
 */
package ixtevan.ava.misc;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.registries.IForgeRegistry;

import ixtevan.ava.AVA;

/**
 * Each sound's registry name matches its sounds.json key.
 */
public class AVASounds
{
    public static final SoundEvent AMMO_SUPPLIER_CONSUME = create("ammo_supplier_consume");
    public static final SoundEvent BLOCK_BOOSTS_PLAYER = create("block_boosts_player");
    public static final SoundEvent BULLET_FLIES_BY = create("bullet_flies_by");
    public static final SoundEvent COLLECTS_PICKABLE = create("collects_pickable");
    public static final SoundEvent DEFAULT_AIM = create("default_aim");
    public static final SoundEvent GENERIC_GRENADE_EXPLODE = create("generic_grenade_explode");
    public static final SoundEvent GRENADE_HIT = create("grenade_hit");
    public static final SoundEvent ROCKET_EXPLODE = create("rocket_explode");
    public static final SoundEvent ROCKET_TRAVEL = create("rocket_travel");
    public static final SoundEvent SMOKE_GRENADE_ACTIVE = create("smoke_grenade_active");

    /**
     * The same ResourceLocation is used both as the event's sound location and as its registry
     * name. Changing one without the other would split them.
     */
    private static SoundEvent create(String name)
    {
        return new SoundEvent(new ResourceLocation(AVA.MODID, name)).setRegistryName(new ResourceLocation(AVA.MODID, name));
    }

    public static void registerAll(IForgeRegistry<SoundEvent> registry)
    {
        // The order here is alphabetical, like the fields, but registration does not depend on it.
        registry.registerAll(AMMO_SUPPLIER_CONSUME, BLOCK_BOOSTS_PLAYER, BULLET_FLIES_BY, COLLECTS_PICKABLE, DEFAULT_AIM,
                GENERIC_GRENADE_EXPLODE, GRENADE_HIT, ROCKET_EXPLODE, ROCKET_TRAVEL, SMOKE_GRENADE_ACTIVE);
    }
}
