/*
 * Declares the five hand grenade items, each wrapping a factory that builds a fresh projectile
 * entity every time it is called. Three factories build HandGrenadeEntity and two build smoke
 * entities. All five go into one list, and registerAll hands that list to the item registry.
 */
package ixtevan.ava.items.init;

import java.util.Arrays;
import java.util.List;

import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraftforge.registries.IForgeRegistry;

import ixtevan.ava.entities.AVAEntities;
import ixtevan.ava.entities.throwables.HandGrenadeEntity;
import ixtevan.ava.entities.throwables.SmokeGrenadeEntity;
import ixtevan.ava.entities.throwables.ToxicSmokeGrenadeEntity;
import ixtevan.ava.items.throwables.ThrowableItem;
import ixtevan.ava.misc.AVASounds;

/**
 * Hand grenades. A grenade's range is its fuse in ticks (for smoke, how long the cloud lasts).
 */
@SuppressWarnings("unchecked")
public class Projectiles
{
    /**
     * The AVAEntities entry is cast to the typed EntityType, which is why the class suppresses
     * unchecked warnings. The factory ignores its spread argument and passes the item itself on to
     * the entity.
     */
    public static Item M67 = new ThrowableItem((world, thrower, spread, item) -> new HandGrenadeEntity((EntityType<HandGrenadeEntity>) AVAEntities.M67,
            thrower, world, 0.75D, item, false, 15, 0, 60, 4.5F, AVASounds.GENERIC_GRENADE_EXPLODE)).setRegistryName("m67");
    public static Item MK3A2 = new ThrowableItem((world, thrower, spread, item) -> new HandGrenadeEntity((EntityType<HandGrenadeEntity>) AVAEntities.MK3A2,
            thrower, world, 0.75D, item, false, 10, 0, 50, 5.0F, AVASounds.GENERIC_GRENADE_EXPLODE)).setRegistryName("mk3a2");
    /**
     * M116A1 passes 0 and 100 in the two slots where M67 and MK3A2 pass 15 or 10 and 0, so it is
     * the odd one out of the three explosive grenades.
     */
    public static Item M116A1 = new ThrowableItem((world, thrower, spread, item) -> new HandGrenadeEntity((EntityType<HandGrenadeEntity>) AVAEntities.M116A1,
            thrower, world, 0.75D, item, false, 0, 100, 40, 7.0F, AVASounds.GENERIC_GRENADE_EXPLODE)).setRegistryName("m116a1");
    /**
     * The smoke entities take neither the item nor an explosion sound, unlike HandGrenadeEntity.
     * They get a three-int array and a name string after the two leading numbers.
     */
    public static Item M18 = new ThrowableItem((world, thrower, spread, item) -> new SmokeGrenadeEntity((EntityType<SmokeGrenadeEntity>) AVAEntities.M18,
            thrower, world, 0.6D, 400, new int[]{160, 160, 160}, "grey")).setRegistryName("m18");
    public static Item M18_TOXIC = new ThrowableItem((world, thrower, spread, item) -> new ToxicSmokeGrenadeEntity((EntityType<ToxicSmokeGrenadeEntity>) AVAEntities.M18_TOXIC,
            thrower, world, 0.6D, 300, new int[]{120, 200, 80}, "grey")).setRegistryName("m18_toxic");

    /**
     * This list has to stay below the five fields: static initializers run top to bottom, so
     * placing it earlier would fill it with nulls.
     */
    public static final List<Item> ITEM_PROJECTILES = Arrays.asList(M67, MK3A2, M116A1, M18, M18_TOXIC);

    public static void registerAll(IForgeRegistry<Item> registry)
    {
        // Arrays.asList gives a fixed-size list, so adding a grenade means adding it to the asList
        // call.
        registry.registerAll(ITEM_PROJECTILES.toArray(new Item[0]));
    }
}
