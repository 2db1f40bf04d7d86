/*
 * Shared static helpers that the gun event handlers, such as AVAPlayerEvent, inherit. The gameplay
 * helpers read the held stack and the player's IPlayerAction capability. They change that
 * capability locally and then send a matching packet through AVAPackets, so local state and the
 * server message move together. The gun helpers cast the held item to AVAItemGun, so callers check
 * isAvailable first. The client-only drawing helpers emit textured quads at depth -90. fillScreen
 * draws with whatever texture is already bound, while fillCentredMax binds its own image and
 * fillBlankSides binds AVARenderer.BLACK.
 */
package ixtevan.ava.misc;

import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.lwjgl.opengl.GL11;

import ixtevan.ava.items.guns.AVAItemGun;
import ixtevan.ava.items.guns.AVASingle;
import ixtevan.ava.items.miscs.Armours;
import ixtevan.ava.misc.cap.IPlayerAction;
import ixtevan.ava.misc.cap.PlayerAction;
import ixtevan.ava.misc.packets.AVAPackets;
import ixtevan.ava.misc.packets.AimMessage;
import ixtevan.ava.misc.packets.AttemptToFireMessage;
import ixtevan.ava.misc.packets.AttemptToReloadMessage;
import ixtevan.ava.misc.packets.FiringMessage;
import ixtevan.ava.misc.packets.PlaySoundMessage;
import ixtevan.ava.misc.renderers.AVARenderer;

public class AVAEvent 
{
	protected static final Random RAND = new Random();
	
	protected static ItemStack getHeldStack(PlayerEntity player)
	{
		return player.func_184614_ca();
	}
	
	/**
	 * Casts without checking, so it throws ClassCastException unless the held item is an
	 * AVAItemGun; isAvailable confirms this beforehand.
	 */
	protected static AVAItemGun getGun(PlayerEntity player)
	{
		return (AVAItemGun) getHeldStack(player).func_77973_b();
	}
	
	/**
	 * True only for a non-null player for whom func_70089_S is true and func_175149_v is false,
	 * and whose held item is an AVAItemGun.
	 */
	protected static boolean isAvailable(PlayerEntity player)
	{
		return player != null && player.func_70089_S() && getHeldStack(player).func_77973_b() instanceof AVAItemGun && !player.func_175149_v();
	}
	
	/**
	 * The short-circuit order matters: ableToAim, with its side effect of clearing aiming, runs
	 * only when the capability already reports aiming.
	 */
	protected static boolean isAiming(PlayerEntity player)
	{
		return cap(player).isAiming() && ableToAim(player);
	}
	
	protected static boolean ableToAim(PlayerEntity player)
	{
		AVAItemGun gun = getGun(player);
		CompoundNBT compound = gun.initTags(getHeldStack(player));
		// Aiming is refused for a gun with no scope, or for an AVASingle whose "fire" tag is
		// nonzero.
		if(gun instanceof AVASingle && compound.func_74762_e("fire") != 0 || gun.getScopeType() == AVAItemGun.ScopeTypes.NONE)
		{
			// Only a change from aiming to not aiming is sent, so repeated calls while aiming is
			// refused send no further AimMessage.
			if(cap(player).isAiming())
			{
				cap(player).setAiming(false);
				AVAPackets.INSTANCE.sendToServer(new AimMessage(false, true));
			}
			return false;
		}
		return true;
	}
	
	protected static IPlayerAction cap(PlayerEntity player) 
	{
		return PlayerAction.getCap(player);
	}
	
	public static boolean isFullEquipped(PlayerEntity player) 
	{
		// Every stack from func_184193_aE must hold an Armours item, and one other item makes the
		// result false; an empty collection yields true.
		for(ItemStack stack : player.func_184193_aE()) 
		{
			if(!(stack.func_77973_b() instanceof Armours)) 
			{
				return false;
			}
		}
		return true;
	}
	
	protected static void fire(PlayerEntity player, ItemStack stack)
	{
		AVAItemGun gun = getGun(player);
		IPlayerAction capability = cap(player);
		CompoundNBT compound = gun.initTags(stack);
		// A successful shot marks the capability as firing before any reload or packet step runs.
		if(gun.firable(player, stack))
		{
			gun.fire(player.func_130014_f_(), player, stack);
			capability.setFiring(true);
		}
		else if(compound.func_74762_e("ticks") == 0)
		{
			capability.setFiring(false);
		}
		// This runs whether or not a shot went off: an empty magazine (ammo below 1) starts
		// preReload at once if the gun allows it.
		if(compound.func_74762_e("ammo") < 1 && gun.reloadable(player, stack))
		{
			gun.preReload(player, stack);
		}
		// The attempt message is sent on every call, even when nothing fired locally.
		AVAPackets.INSTANCE.sendToServer(new AttemptToFireMessage());
	}
	
	protected static void pauseFire(IPlayerAction capability)
	{
		// The capability is cleared before the FiringMessage goes out, so local state does not
		// wait for the server.
		capability.setFiring(false);
		AVAPackets.INSTANCE.sendToServer(new FiringMessage(false, true));
	}
	
	protected static void reload(PlayerEntity player, ItemStack stack)
	{
		// The gun comes from the given stack rather than the held one, so the cast throws unless
		// that stack holds an AVAItemGun.
		AVAItemGun gun = (AVAItemGun) stack.func_77973_b();
		if(gun.reloadable(player, stack))
		{
			gun.preReload(player, stack);
			// Aiming is cleared only locally here, without the AimMessage that setAiming sends.
			PlayerAction.getCap(player).setAiming(false);
		}
		// The reload attempt is sent even when reloadable refused.
		AVAPackets.INSTANCE.sendToServer(new AttemptToReloadMessage());
	}
	
	protected static void setAiming(IPlayerAction capability, boolean aiming) 
	{
		capability.setAiming(aiming);
		AVAPackets.INSTANCE.sendToServer(new AimMessage(aiming, true));
	}
	
	protected static int getColourForName(PlayerEntity target, PlayerEntity local)
	{
		// Self is checked first, so the local player gets 0xFFD000 even when on a team; a teammate
		// gets 0x44FF and everyone else 0xFF0000.
		return self(target, local) ? 0xFFD000 : isOnSameTeam(target, local, false) ? 0x44FF : 0xFF0000;
	}
	
	protected static boolean isOnSameTeam(PlayerEntity player, PlayerEntity other, boolean selfInc)
	{
		// False when player's func_96124_cp is null. Otherwise the collection looked up by that
		// value's func_96661_b name must contain other's func_195047_I_ value. With selfInc false,
		// the same player never counts as a teammate.
		return player.func_96124_cp() != null && player.func_96123_co().func_96508_e(player.func_96124_cp().func_96661_b()).func_96670_d().contains(other.func_195047_I_()) && (selfInc || !self(player, other));
	}
	
	protected static boolean self(PlayerEntity player, PlayerEntity other)
	{
		// Identity is decided by equal func_145782_y ids, not by object reference.
		return player.func_145782_y() == other.func_145782_y();
	}
	
	public static boolean isMovingOnGround(PlayerEntity player) 
	{
		// Movement means either of two coordinates differs from its stored counterpart.
		// func_233570_aj_ must also be true, while func_203007_ba and func_70090_H must both be
		// false.
		return (player.func_226277_ct_() != player.field_70142_S || player.func_226281_cx_() != player.field_70136_U) && player.func_233570_aj_() && !player.func_203007_ba() && !player.func_70090_H();
	}
	
	@SuppressWarnings("deprecation")
	protected static void playSound(SoundEvent sound) 
	{
		// A sound without a registry name is dropped silently instead of sending a null name.
		if(sound.getRegistryName() == null) return;
		AVAPackets.INSTANCE.sendToServer(new PlaySoundMessage(sound.getRegistryName().toString()));
	}
	
	@OnlyIn(Dist.CLIENT)
	protected static void drawTransparent(boolean enable)
    {
        // Calls are meant in pairs: true before a translucent draw, false after it.
        if(enable)
        {
            RenderSystem.enableBlend();
            RenderSystem.defaultBlendFunc();
        }
        else
        {
        	// The colour is reset to opaque white before blending is turned off, so later draws
        	// are not tinted by a colour set while transparent.
        	RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
            RenderSystem.disableBlend();
        }
    }
	
	@OnlyIn(Dist.CLIENT)
	protected static void fillScreen(int screenWidth, int screenHeight)
	{
		// Covers the whole screen with UV 0 to 1 using the currently bound texture, because
		// nothing is bound here.
		Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferbuilder = tessellator.func_178180_c();
        bufferbuilder.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        bufferbuilder.func_225582_a_(0.0D, (double)screenHeight, -90.0D).func_225583_a_(0.0F, 1.0F).func_181675_d();
        bufferbuilder.func_225582_a_((double)screenWidth, (double)screenHeight, -90.0D).func_225583_a_(1.0F, 1.0F).func_181675_d();
        bufferbuilder.func_225582_a_((double)screenWidth, 0.0D, -90.0D).func_225583_a_(1.0F, 0.0F).func_181675_d();
        bufferbuilder.func_225582_a_(0.0D, 0.0D, -90.0D).func_225583_a_(0.0F, 0.0F).func_181675_d();
        tessellator.func_78381_a();
	}
	
	@OnlyIn(Dist.CLIENT)
	protected static void fillCentredMaxWithFilledSides(int screenWidth, int screenHeight, ResourceLocation image) 
	{
		fillCentredMax(screenWidth, screenHeight, image);
		fillBlankSides(screenWidth, screenHeight);
	}
	
	@OnlyIn(Dist.CLIENT)
	protected static void fillCentredMax(int screenWidth, int screenHeight, ResourceLocation image)
	{
		Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferbuilder = tessellator.func_178180_c();
        // Builds a square as wide as the screen is tall, centred horizontally. For 1920x1080, left
        // is 420 and right is 1500, so the quad is 1080 wide. If the screen is taller than it is
        // wide, left becomes negative.
        int left = (screenWidth - screenHeight)/2;
        int right = screenWidth - left;
        // The image is bound before the buffer starts, so the quad samples it across its full 0 to
        // 1 UV range.
        Minecraft.func_71410_x().func_110434_K().func_110577_a(image);
        bufferbuilder.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        bufferbuilder.func_225582_a_(left, screenHeight, -90).func_225583_a_(0, 1).func_181675_d();
        bufferbuilder.func_225582_a_(right, screenHeight, -90).func_225583_a_(1, 1).func_181675_d();
        bufferbuilder.func_225582_a_(right, 0, -90).func_225583_a_(1, 0).func_181675_d();
        bufferbuilder.func_225582_a_(left, 0, -90).func_225583_a_(0, 0).func_181675_d();
        tessellator.func_78381_a();
	}
	
	@OnlyIn(Dist.CLIENT)
	private static void fillBlankSides(int screenWidth, int screenHeight)
	{
		// Paints the two strips beside the centred square with the black texture. For 1920x1080
		// these are x 0 to 420 and 1500 to 1920.
		Minecraft.func_71410_x().func_110434_K().func_110577_a(AVARenderer.BLACK);
		int left = (screenWidth - screenHeight)/2;
        int right = screenWidth - left;
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder bufferbuilder = tessellator.func_178180_c();
        bufferbuilder.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        bufferbuilder.func_225582_a_(0, screenHeight, -90).func_225583_a_(0, 1).func_181675_d();
        bufferbuilder.func_225582_a_(left, screenHeight, -90).func_225583_a_(1, 1).func_181675_d();
        bufferbuilder.func_225582_a_(left, 0, -90).func_225583_a_(1, 0).func_181675_d();
        bufferbuilder.func_225582_a_(0, 0, -90).func_225583_a_(0, 0).func_181675_d();
        tessellator.func_78381_a();
        // The second strip is a separate draw, started again after the first one has been drawn.
        bufferbuilder = tessellator.func_178180_c();
        bufferbuilder.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        bufferbuilder.func_225582_a_(right, screenHeight, -90).func_225583_a_(0, 1).func_181675_d();
        bufferbuilder.func_225582_a_(screenWidth, screenHeight, -90).func_225583_a_(1, 1).func_181675_d();
        bufferbuilder.func_225582_a_(screenWidth, 0, -90).func_225583_a_(1, 0).func_181675_d();
        bufferbuilder.func_225582_a_(right, 0, -90).func_225583_a_(0, 0).func_181675_d();
        tessellator.func_78381_a();
	}
}
