/*
 * Declares each custom entity type as a static constant built once at class load, registers them
 * all in one call, and attaches attribute sets to the five guard types. Bullets, grenades, kits
 * and rockets are MISC, while guards are MONSTER and keep their concrete generic type so
 * GlobalEntityTypeAttributes.put can accept them. registerAll and setEntityAttributes read the
 * same constants, so the instances given attributes are the very ones placed in the registry.
 */
package ixtevan.ava.entities;

import net.minecraft.entity.EntityClassification;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.ai.attributes.GlobalEntityTypeAttributes;
import net.minecraftforge.registries.IForgeRegistry;

import ixtevan.ava.entities.kits.AmmoKitEntity;
import ixtevan.ava.entities.kits.FirstAidKitEntity;
import ixtevan.ava.entities.livings.GrenadeLauncherGuardEntity;
import ixtevan.ava.entities.livings.MeleeGuardEntity;
import ixtevan.ava.entities.livings.PistolGuardEntity;
import ixtevan.ava.entities.livings.RangedGuardEntity;
import ixtevan.ava.entities.livings.RifleGuardEntity;
import ixtevan.ava.entities.livings.ToxicSmokeGuardEntity;
import ixtevan.ava.entities.scanhits.BinocularRTBulletEntity;
import ixtevan.ava.entities.scanhits.BulletEntity;
import ixtevan.ava.entities.shootables.M202RocketEntity;
import ixtevan.ava.entities.throwables.GrenadeEntity;
import ixtevan.ava.entities.throwables.HandGrenadeEntity;
import ixtevan.ava.entities.throwables.SmokeGrenadeEntity;
import ixtevan.ava.entities.throwables.ToxicSmokeGrenadeEntity;

public class AVAEntities 
{
	//Bullet:
	public static final EntityType<?> BULLET = EntityType.Builder.func_220322_a(BulletEntity::new, EntityClassification.MISC).func_220321_a(0.1F, 0.1F).func_206830_a("bullet").setRegistryName("bullet");
	/**
	 * The two float arguments to func_220321_a vary by group: 0.1 for both bullet types, 0.3 for
	 * throwables and shootables, 0.5 for kits, and 0.6 with 1.8 for guards. For every type, the
	 * string passed to func_206830_a equals its registry name.
	 */
	public static final EntityType<?> BINOCULAR_BULLET = EntityType.Builder.func_220322_a(BinocularRTBulletEntity::new, EntityClassification.MISC).func_220321_a(0.1F, 0.1F).func_206830_a("binocular_bullet").setRegistryName("binocular_bullet");
	//Throwables:
	public static final EntityType<?> M67 = EntityType.Builder.func_220322_a(HandGrenadeEntity::new, EntityClassification.MISC).func_220321_a(0.3F, 0.3F).func_206830_a("m67").setRegistryName("m67");
	/**
	 * M67, MK3A2 and M116A1 all use the HandGrenadeEntity factory and differ here only in their
	 * names.
	 */
	public static final EntityType<?> MK3A2 = EntityType.Builder.func_220322_a(HandGrenadeEntity::new, EntityClassification.MISC).func_220321_a(0.3F, 0.3F).func_206830_a("mk3a2").setRegistryName("mk3a2");
	public static final EntityType<?> M116A1 = EntityType.Builder.func_220322_a(HandGrenadeEntity::new, EntityClassification.MISC).func_220321_a(0.3F, 0.3F).func_206830_a("m116a1").setRegistryName("m116a1");
	public static final EntityType<?> M18 = EntityType.Builder.func_220322_a(SmokeGrenadeEntity::new, EntityClassification.MISC).func_220321_a(0.3F, 0.3F).func_206830_a("m18").setRegistryName("m18");
    public static final EntityType<?> M18_TOXIC = EntityType.Builder.func_220322_a(ToxicSmokeGrenadeEntity::new, EntityClassification.MISC).func_220321_a(0.3F, 0.3F).func_206830_a("m18_toxic").setRegistryName("m18_toxic");
	//Kit:
	public static final EntityType<?> AMMO_KIT = EntityType.Builder.func_220322_a(AmmoKitEntity::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).func_206830_a("ammo_kit").setRegistryName("ammo_kit");
	public static final EntityType<?> FIRST_AID_KIT = EntityType.Builder.func_220322_a(FirstAidKitEntity::new, EntityClassification.MISC).func_220321_a(0.5F, 0.5F).func_206830_a("first_aid_kit").setRegistryName("first_aid_kit");
	//Shootable:
	public static final EntityType<?> ROCKET = EntityType.Builder.func_220322_a(M202RocketEntity::new, EntityClassification.MISC).func_220321_a(0.3F, 0.3F).func_206830_a("rocket").setRegistryName("rocket");
	public static final EntityType<?> GRENADE = EntityType.Builder.func_220322_a(GrenadeEntity::new, EntityClassification.MISC).func_220321_a(0.3F, 0.3F).func_206830_a("grenade").setRegistryName("grenade");
	//Monster:
	@SuppressWarnings("unchecked")
	public static final EntityType<MeleeGuardEntity> MELEE_GUARD = (EntityType<MeleeGuardEntity>) EntityType.Builder.func_220322_a(MeleeGuardEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 1.8F).func_206830_a("melee_guard").setRegistryName("melee_guard");
	/**
	 * The builder chain gives a wildcard type, so each guard constant is cast to its concrete
	 * entity class. The cast is unchecked, hence the suppression, and the concrete type is what
	 * lets setEntityAttributes pass these constants to GlobalEntityTypeAttributes.put.
	 */
	@SuppressWarnings("unchecked")
	public static final EntityType<RifleGuardEntity> RIFLE_GUARD = (EntityType<RifleGuardEntity>) EntityType.Builder.func_220322_a(RifleGuardEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 1.8F).func_206830_a("rifle_guard").setRegistryName("rifle_guard");
	@SuppressWarnings("unchecked")
	public static final EntityType<GrenadeLauncherGuardEntity> GRENADE_LAUNCHER_GUARD = (EntityType<GrenadeLauncherGuardEntity>) EntityType.Builder.func_220322_a(GrenadeLauncherGuardEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 1.8F).func_206830_a("grenade_launcher_guard").setRegistryName("grenade_launcher_guard");
	@SuppressWarnings("unchecked")
	public static final EntityType<PistolGuardEntity> PISTOL_GUARD = (EntityType<PistolGuardEntity>) EntityType.Builder.func_220322_a(PistolGuardEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 1.8F).func_206830_a("pistol_guard").setRegistryName("pistol_guard");
	@SuppressWarnings("unchecked")
	public static final EntityType<ToxicSmokeGuardEntity> TOXIC_SMOKE_GUARD = (EntityType<ToxicSmokeGuardEntity>) EntityType.Builder.func_220322_a(ToxicSmokeGuardEntity::new, EntityClassification.MONSTER).func_220321_a(0.6F, 1.8F).func_206830_a("toxic_smoke_guard").setRegistryName("toxic_smoke_guard");
	
	/**
	 * Passes all sixteen declared constants in one call; a type declared above but left out of
	 * this list would never reach the registry.
	 */
	public static void registerAll(IForgeRegistry<EntityType<?>> registry) 
	{
        registry.registerAll(BULLET, BINOCULAR_BULLET,//Bullet
        					M67, MK3A2, M116A1, M18, M18_TOXIC,//Throwable
        					AMMO_KIT, FIRST_AID_KIT,//Kit
        					ROCKET, GRENADE,//Shootable
        					MELEE_GUARD, RIFLE_GUARD, GRENADE_LAUNCHER_GUARD, PISTOL_GUARD, TOXIC_SMOKE_GUARD);//Monster
    }

	/**
	 * Only the five MONSTER types receive attributes and the MISC types get none. The annotation
	 * silences the deprecation warning on GlobalEntityTypeAttributes.put.
	 */
	@SuppressWarnings("deprecation")
	public static void setEntityAttributes() 
	{
		// The melee guard takes its set from MeleeGuardEntity, while the other four share
		// RangedGuardEntity.registerAttributes, so changing that method changes all four guards at
		// once.
		GlobalEntityTypeAttributes.put(MELEE_GUARD, MeleeGuardEntity.registerAttributes().func_233813_a_());
		GlobalEntityTypeAttributes.put(RIFLE_GUARD, RangedGuardEntity.registerAttributes().func_233813_a_());
		GlobalEntityTypeAttributes.put(GRENADE_LAUNCHER_GUARD, RangedGuardEntity.registerAttributes().func_233813_a_());
		GlobalEntityTypeAttributes.put(PISTOL_GUARD, RangedGuardEntity.registerAttributes().func_233813_a_());
		GlobalEntityTypeAttributes.put(TOXIC_SMOKE_GUARD, RangedGuardEntity.registerAttributes().func_233813_a_());
	}
}
