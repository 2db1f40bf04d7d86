/*
 * Base explosive projectile on top of BouncingEntity. After each superclass update it explodes
 * once rangeTravelled reaches range, and when impact is set it also explodes on collision.
 * Exploding passes radius, weapon, base damage and three callbacks to
 * AVAWeaponUtil.createExplosion, then calls func_70106_y. Subclasses swap in their own falloff and
 * particles by overriding explode(). The explosion sound reaches clients through spawn data, and
 * all configuration fields are saved to and restored from NBT.
 */
package ixtevan.ava.entities.throwables;

import java.util.function.BiConsumer;
import java.util.function.Function;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.Items;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.PacketBuffer;
import net.minecraft.particles.ParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.fml.network.NetworkDirection;
import net.minecraftforge.registries.ForgeRegistries;

import org.apache.logging.log4j.util.TriConsumer;

import ixtevan.ava.entities.BouncingEntity;
import ixtevan.ava.misc.AVASounds;
import ixtevan.ava.misc.AVAWeaponUtil;
import ixtevan.ava.misc.packets.AVAPackets;
import ixtevan.ava.misc.packets.FlashMessage;

public class HandGrenadeEntity extends BouncingEntity
{
	/**
	 * When true, onImpact triggers the explosion instead of waiting for the range to run out.
	 */
	protected boolean impact;
	protected float radius;
	/**
	 * Base flash strength; 0 turns off both the flash packets and the flash particles.
	 */
	protected int flash;
	protected int damage;
	/**
	 * Optional. When it is null, it is left out of the saved NBT.
	 */
	protected Item weapon = null;
	protected SoundEvent explosionSound;
	
	public HandGrenadeEntity(EntityType<? extends HandGrenadeEntity> type, World worldIn)
	{
		super(type, worldIn);
	}

	public HandGrenadeEntity(EntityType<? extends HandGrenadeEntity> type, LivingEntity entity, World worldIn, double velocity, Item weapon, boolean impact, int damage, int flash, int range, float radius, SoundEvent explosionSound)
	{
		// Shorter form that fills in GRENADE_HIT as the collide sound.
		this(type, entity, worldIn, velocity, weapon, impact, damage, flash, range, radius, AVASounds.GRENADE_HIT, explosionSound);
	}

	public HandGrenadeEntity(EntityType<? extends HandGrenadeEntity> type, LivingEntity entity, World worldIn, double velocity, Item weapon, boolean impact, int damage, int flash, int range, float radius, SoundEvent collideSound, SoundEvent explosionSound)
	{
		super(type, entity, worldIn, velocity, range, collideSound);
		this.impact = impact;
		this.radius = radius;
		this.flash = flash;
		this.damage = damage;
		this.weapon = weapon;
		this.explosionSound = explosionSound;
	}
	
	public void func_70071_h_()
	{
		super.func_70071_h_();
		if(this.rangeTravelled >= this.range) this.explode();
	}
	
	protected void onImpact(RayTraceResult result)
	{
		if(impact) 
		{
			// Explodes before the superclass handles the hit; super.onImpact still runs
			// afterwards.
			this.explode();
		}
		super.onImpact(result);
	}
	
	protected void move() { this.move(!this.landed); }
	
	protected void explode()
	{
		// The default falloff is 3 per unit: damage 20 at d = 2 gives 14.
		explode((Double d) -> (float) (damage - 3.0D * d), 
				(LivingEntity entity, Double d) ->
		{
			// Flash goes only to server players whose field_75098_d ability flag is off. Its
			// strength is max(flash - 15d, 0): flash 100 at d = 4 gives 40, and at d = 8 it is
			// clamped to 0.
			if(flash > 0 && entity instanceof ServerPlayerEntity && !((ServerPlayerEntity) entity).field_71075_bZ.field_75098_d) 
			AVAPackets.INSTANCE.sendTo(new FlashMessage((int) Math.max(flash - 15.0D * d.doubleValue(), 0)), ((ServerPlayerEntity) entity).field_71135_a.func_147298_b(), NetworkDirection.PLAY_TO_CLIENT);
		}, 
		(ServerWorld world, Double x, Double z) -> 
		{
			// Each particle kind depends on its own field, so a grenade with zero damage shows
			// only the flash particle type.
			if(damage > 0) world.func_195598_a(ParticleTypes.field_197594_E, x - 0.5D + this.field_70146_Z.nextFloat(), this.func_226278_cu_() + 0.1F, z - 0.5D + this.field_70146_Z.nextFloat(), 2, 0.0D, 0, 0.0D, 0.25D);
			if(flash > 0) world.func_195598_a(ParticleTypes.field_197624_q, x - 0.5D + this.field_70146_Z.nextFloat(), this.func_226278_cu_() + 0.1F, z - 0.5D + this.field_70146_Z.nextFloat(), 2, 0.0D, 0, 0.0D, 0.25D);
		});
	}
	
	protected void explode(Function<Double, Float> finalDamage, BiConsumer<LivingEntity, Double> extraAction, TriConsumer<ServerWorld, Double, Double> effect)
	{
		AVAWeaponUtil.createExplosion(field_70170_p, this, this.getShooter(), func_174813_aQ(), radius, weapon, damage, finalDamage, extraAction, effect, this.explosionSound);
		this.func_70106_y();
	}
	
	public void writeSpawnData(PacketBuffer buffer)
	{
		super.writeSpawnData(buffer);
		// The explosion sound goes to the client as a registry name string, so readSpawnData must
		// read it in this same position, after the superclass data.
		buffer.func_180714_a(this.explosionSound.getRegistryName().toString());
	}

	public void readSpawnData(PacketBuffer additionalData)
	{
		super.readSpawnData(additionalData);
		// The string read is capped at Short.MAX_VALUE characters.
		this.explosionSound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(additionalData.func_150789_c(Short.MAX_VALUE)));
	}
	
	@Override
	public void func_213281_b(CompoundNBT compound)
	{
		super.func_213281_b(compound);
		compound.func_74757_a("impact", this.impact);
		compound.func_74776_a("radius", this.radius);
		compound.func_74768_a("flash", this.flash);
		compound.func_74768_a("damage", this.damage);
		compound.func_74778_a("explosionsound", this.explosionSound.getRegistryName().toString());
		if(weapon != null) compound.func_74778_a("weapon", this.weapon.getRegistryName().toString());
	}

	@Override
	public void func_70037_a(CompoundNBT compound)
	{
		super.func_70037_a(compound);
		this.impact = compound.func_74767_n("impact");
		this.radius = compound.func_74760_g("radius");
		this.flash = compound.func_74762_e("flash");
		this.damage = compound.func_74762_e("damage");
		this.explosionSound = ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(compound.func_74779_i("explosionsound")));
		if(compound.func_74764_b("weapon"))
		{
			Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(compound.func_74779_i("weapon")));
			// A lookup that returns Items.field_190931_a is kept as null, the same state as when
			// no weapon key was saved.
			this.weapon = item == Items.field_190931_a ? null : item;
		}
	}
}
