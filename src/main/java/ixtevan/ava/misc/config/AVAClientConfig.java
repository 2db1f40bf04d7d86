/*
 * Declares the mod's client-side settings and keeps their handles in static fields that the
 * renderer reads each frame. build fills every field and returns the spec. It must run before any
 * handle's get() is called, or the fields are still null. The crosshair switch, colour channels
 * and transparency control the custom crosshair. The five first-person flags each enable one
 * animation.
 */
package ixtevan.ava.misc.config;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.common.ForgeConfigSpec.BooleanValue;
import net.minecraftforge.common.ForgeConfigSpec.Builder;
import net.minecraftforge.common.ForgeConfigSpec.DoubleValue;

public class AVAClientConfig {
	public static BooleanValue SHOULD_RENDER_CROSS_HAIR;
	
	public static DoubleValue RED;
	public static DoubleValue GREEN;
	public static DoubleValue BLUE;
	
	public static DoubleValue TRANSPARENCY;
	
	public static BooleanValue FP_BOBBING;
	public static BooleanValue FP_RUN_ANIMATION;
	public static BooleanValue FP_JUMP_ANIMATION;
	public static BooleanValue FP_FIRE_ANIMATION;
	public static BooleanValue FP_RELOAD_ANIMATION;
	
	public static ForgeConfigSpec build(Builder builder)
	{
		// Turns the custom crosshair on or off only. The renderer cancels the vanilla crosshair
		// while a gun is held even when this is false.
		SHOULD_RENDER_CROSS_HAIR = builder.define("ava.crosshair.config.enable", true);
		
		// The three channels and TRANSPARENCY are passed in that order to RenderSystem.color4f, so
		// they tint the crosshair texture. Their defaults give 0.2, 1.0, 0.0 at full alpha, a
		// mostly green crosshair, and each is clamped to 0..1.
		RED = builder.defineInRange("ava.crosshair.config.red", 0.2f, 0.0d, 1.0d);
		GREEN = builder.defineInRange("ava.crosshair.config.green", 1.0d, 0.0d, 1.0d);
		BLUE = builder.defineInRange("ava.crosshair.config.blue", 0.0d, 0.0d, 1.0d);
		
		TRANSPARENCY = builder.defineInRange("ava.crosshair.config.transparency", 1.0d, 0.0d, 1.0d);
		
		FP_BOBBING = builder.define("ava.fp_animation.config.enable_bobbing", true);
		FP_RUN_ANIMATION = builder.define("ava.fp_animation.config.enable_run", true);
		FP_JUMP_ANIMATION = builder.define("ava.fp_animation.config.enable_jump", true);
		FP_FIRE_ANIMATION = builder.define("ava.fp_animation.config.enable_fire", true);
		FP_RELOAD_ANIMATION = builder.define("ava.fp_animation.config.enable_reload", true);
		
		return builder.build();
	}
}
