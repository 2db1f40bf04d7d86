/*
 * Forge event handlers, registered for the "ava" mod by the EventBusSubscriber annotation, that
 * keep each player's IPlayerAction capability current. On login, dimension change and respawn the
 * server pushes crosshair settings to that client, and a clone copies the crosshair flag to the
 * new player object. At each tick's END phase the handler clears func_70031_b while a gun is busy.
 * It also decays recoil, spread and shake when not firing, counts down UAV time and refreshes the
 * health modifier. Death and hurt events are handled only on the client, recording kill tips and
 * attacker positions in the local player's capability.
 */
package ixtevan.ava.misc;

import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.ModifiableAttributeInstance;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingHurtEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.DistExecutor;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.network.NetworkDirection;

import ixtevan.ava.items.guns.AVAItemGun;
import ixtevan.ava.misc.cap.IPlayerAction;
import ixtevan.ava.misc.cap.PlayerAction;
import ixtevan.ava.misc.cap.WorldData;
import ixtevan.ava.misc.packets.AVAPackets;
import ixtevan.ava.misc.packets.RenderCrosshairMessage;
import ixtevan.ava.misc.packets.RenderWorldCrosshairMessage;

@Mod.EventBusSubscriber(modid = "ava")
public class AVAPlayerEvent extends AVAEvent
{
	/**
	 * This fixed UUID marks the one health boost modifier, so the tick handler can find and remove
	 * it before adding a new one.
	 */
	private static final UUID HEALTH_BOOST_MODIFIER = UUID.fromString("5D6F0BA2-1186-46AC-B896-C61C5CEE99CC");

	@SubscribeEvent
	public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) 
	{
		// The sync runs only for a ServerPlayerEntity whose world's func_201670_d is false.
		if(event.getEntity() instanceof ServerPlayerEntity && !event.getEntity().func_130014_f_().func_201670_d()) 
		{
			syncWorldCapWithClient((ServerPlayerEntity) event.getPlayer());
		}
	}
	
	@SubscribeEvent
	public static void onPlayerChangedDimension(PlayerEvent.PlayerChangedDimensionEvent event) 
	{
		if(event.getEntity() instanceof ServerPlayerEntity && !event.getEntity().func_130014_f_().func_201670_d()) 
		{
			syncWorldCapWithClient((ServerPlayerEntity) event.getPlayer());
		}
	}
	
	@SubscribeEvent
	public static void onPlayerRespawn(PlayerEvent.PlayerRespawnEvent event) 
	{
		if(event.getEntity() instanceof ServerPlayerEntity && !event.getEntity().func_130014_f_().func_201670_d()) 
		{
			syncWorldCapWithClient((ServerPlayerEntity) event.getPlayer());
		}
	}
	
	@SubscribeEvent
	public static void onPlayerClone(PlayerEvent.Clone event)
	{
		IPlayerAction oldCap = PlayerAction.getCap(event.getOriginal()), newCap = PlayerAction.getCap(event.getPlayer());
		// Only the crosshair flag is copied; this handler carries over no other capability values.
		newCap.setShouldRenderCrosshair(oldCap.shouldRenderCrosshair());
	}
	
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event)
	{
		PlayerEntity player = event.player;
		if(event.phase == TickEvent.Phase.END && isAvailable(player)) 
		{
			IPlayerAction capability = cap(player);
			// Calls func_70031_b(false) while aiming, firing, or while the gun's "reload" tag is
			// nonzero, and only when func_70051_ag is true.
			if((capability.isAiming() || capability.isFiring() || getGun(player).initTags(getHeldStack(player)).func_74762_e("reload") != 0) && player.func_70051_ag())
			{
				player.func_70031_b(false);
			}
		}
		// This block runs without isAvailable, so decay continues after the gun is put away, using
		// the fallback rates.
		if(event.phase == TickEvent.Phase.END && player != null && player.func_70089_S())
		{
			IPlayerAction capability = cap(player);
			float recoil = capability.getRecoil(), spread = capability.getSpread(), shake = capability.getShake();
			boolean refund = WorldData.getCap(player.field_70170_p).shouldPitchRefund();
			if(!capability.isFiring())
			{
				float decr = 0.2F;
				boolean holdingGun = getHeldStack(player).func_77973_b() instanceof AVAItemGun;
				if(recoil != 0)
				{
					// Each step takes at most the refund rate, which is 0.35 without a gun. Recoil
					// 1.0 goes to 0.65, then 0.3, then 0. A negative recoil is cleared in one step
					// because min returns it.
					float amount = Math.min(recoil, holdingGun ? getGun(player).recoilRefund : (decr + 0.15F));
					capability.setRecoil(recoil - amount);
					// With pitch refund on, the amount removed from recoil is added back to
					// field_70125_A.
					if(refund) player.field_70125_A += amount;
				}
				if(spread != 0)
				{
					// Spread shrinks by the gun's stability, or by 0.2 without a gun, and never
					// goes below zero.
					capability.setSpread(spread - Math.min(spread, holdingGun ? getGun(player).getStability(true) : decr));
				}
				if(shake != 0)
				{
					float amount;
					// Shake moves toward zero from either sign by accuracy plus 2.5. Without a
					// gun, shake 4 becomes 1.3 and then 0.
					if(shake > 0)
					{
						amount = Math.min(shake, (holdingGun ? getGun(player).getAccuracy(true) : decr) + 2.5F);
					}
					else
					{
						amount = Math.max(shake, (holdingGun ? -getGun(player).getAccuracy(true) : -decr) - 2.5F);
					}
					capability.setShake(shake - amount);
					// The same amount is undone on field_70177_z when refund is on.
					if(refund) player.field_70177_z -= amount;
				}
			}
			int uav = capability.getUAVDuration();
			// setUAVDuration takes the player, and the count stops at zero.
			if(uav > 0) capability.setUAVDuration(player, uav - 1);
			// The health boost raises the maximum health by its value. The modifier is replaced
			// every tick so that it follows the boost.
			if(!player.field_70170_p.func_201670_d())
			{
				ModifiableAttributeInstance maxHealth = player.func_110148_a(Attributes.field_233818_a_);
				// Removing first keeps at most one modifier with this UUID on the attribute.
				maxHealth.func_188479_b(HEALTH_BOOST_MODIFIER);
				maxHealth.func_111121_a(new AttributeModifier(HEALTH_BOOST_MODIFIER, "Health boost", capability.getHealthBoost(), AttributeModifier.Operation.ADDITION));
			}
		}
	}
	
	@SubscribeEvent
	public static void onPlayerDeath(LivingDeathEvent event) 
	{
		// runWhenOn with the nested supplier only runs the body on the client dist, so the
		// client-only overloads are reached only there.
		DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> {
			if(event.getSource() instanceof AVADamageSource.AVAEntityDamageSource && event.getEntityLiving() instanceof PlayerEntity) 
			{
				onPlayerDeath((AVADamageSource.AVAEntityDamageSource) event.getSource(), (PlayerEntity) event.getEntityLiving());
			}
		});
	}
	
	@SubscribeEvent
	public static void onPlayerHurt(LivingHurtEvent event)
	{
		// Like the kill tips, the hurt direction goes to the local player's capability.
		DistExecutor.runWhenOn(Dist.CLIENT, () -> () -> {
			if(event.getEntityLiving() instanceof PlayerEntity && event.getSource().func_76346_g() != null)
			{
				onPlayerHurt((PlayerEntity) event.getEntityLiving(), event.getSource().func_76346_g());
			}
		});
	}

	@OnlyIn(Dist.CLIENT)
	private static void onPlayerHurt(PlayerEntity player, Entity attacker)
	{
		PlayerEntity local = Minecraft.func_71410_x().field_71439_g;
		// Players are compared by func_110124_au rather than by reference, so only the local
		// player's own hurt events are recorded.
		if(local != null && local.func_110124_au().equals(player.func_110124_au()))
		{
			cap(local).getHurtInfo().add(attacker.func_213303_ch());
		}
	}

	@OnlyIn(Dist.CLIENT)
	private static void onPlayerDeath(AVADamageSource.AVAEntityDamageSource source, PlayerEntity player) 
	{
		PlayerEntity local = Minecraft.func_71410_x().field_71439_g;
		if(local != null) 
		{
			// The killer is recorded as null when the source's func_76346_g is not a player.
			cap(local).addKillTip(new KillTips.KillTip(source.func_76346_g() instanceof PlayerEntity ? (PlayerEntity) source.func_76346_g() : null, source.getWeapon(), player));
		}
	}
	
	private static void syncWorldCapWithClient(ServerPlayerEntity player) 
	{
		// The second argument is false in both messages sent here.
		AVAPackets.INSTANCE.sendTo(new RenderCrosshairMessage(PlayerAction.getCap(player).shouldRenderCrosshair(), false), player.field_71135_a.func_147298_b(), NetworkDirection.PLAY_TO_CLIENT);
		// The world flag is sent only when func_184102_h is non-null.
		if(player.func_184102_h() != null) 
		{
			AVAPackets.INSTANCE.sendTo(new RenderWorldCrosshairMessage(WorldData.getCap(player.func_71121_q()).shouldRenderCrosshair(), false), player.field_71135_a.func_147298_b(), NetworkDirection.PLAY_TO_CLIENT);
		}
	}
}
