/*
 * Client-only event handlers that draw the mod's HUD and adjust the view from player, gun and
 * world state. A custom crosshair replaces the vanilla one for guns. One post-overlay pass layers
 * flashbang white, night vision with a battery gauge, directional hurt markers, binocular and
 * scope masks, and a kill feed. Other handlers narrow the field of view for scopes, equipment and
 * binoculars, hide the hand behind scope or binocular masks, and brighten fog under night vision.
 * Every handler reads state through helpers inherited from AVAClientEvent (cap, getGun, isAiming,
 * getHeldStack). Each blended draw sits between drawTransparent(true) and drawTransparent(false).
 */
package ixtevan.ava.misc.renderers;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector3f;
import net.minecraft.util.text.ITextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.EntityViewRenderEvent;
import net.minecraftforge.client.event.FOVUpdateEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.opengl.GL11;

import ixtevan.ava.events.AVAClientEvent;
import ixtevan.ava.items.miscs.Binocular;
import ixtevan.ava.misc.HurtInfo;
import ixtevan.ava.misc.KillTips;
import ixtevan.ava.misc.cap.IPlayerAction;
import ixtevan.ava.misc.cap.WorldData;
import ixtevan.ava.misc.config.AVAClientConfig;

@Mod.EventBusSubscriber(Dist.CLIENT)
public class AVARenderer extends AVAClientEvent{

	/**
	 * Overlay textures in the mod's namespace. Each is bound before the quads that sample it.
	 */
	public static final ResourceLocation BLACK = new ResourceLocation("ava:textures/overlay/black.png");
	public static final ResourceLocation WHITE = new ResourceLocation("ava:textures/overlay/white.png");
	public static final ResourceLocation CROSSHAIR = new ResourceLocation("ava:textures/overlay/crosshair.png");
	public static final ResourceLocation NIGHT_VISION = new ResourceLocation("ava:textures/overlay/night_vision.png");
	public static final ResourceLocation BATTERY = new ResourceLocation("ava:textures/overlay/battery.png");
	public static final ResourceLocation BINOCULAR = new ResourceLocation("ava:textures/overlay/binocular.png");
	public static final ResourceLocation HURT_INDICATOR = new ResourceLocation("ava:textures/overlay/hurt_indicator.png");
	
    @SubscribeEvent
    public static void onRenderHUD(RenderGameOverlayEvent.Pre event) {
    	
        Minecraft minecraft = Minecraft.func_71410_x();
        PlayerEntity player = minecraft.field_71439_g;

        if (player == null) return;

        // The vanilla crosshair is cancelled whenever a gun is held, the game is focused, the view
        // is first person and no screen is open, even when the custom crosshair below is not
        // drawn.
        if (event.getType() == RenderGameOverlayEvent.ElementType.CROSSHAIRS && isAvailable(player) && 
        		minecraft.func_195544_aj() && minecraft.field_71474_y.func_243230_g().func_243192_a() && minecraft.field_71462_r == null) {
        	
        	event.setCanceled(true);
        	
        	// The custom crosshair is drawn only when the player is not aiming and not sprinting,
        	// the gun has a crosshair, the stack's reload tag is 0, and the world data, the player
        	// capability and the client config all allow it.
        	if (!isAiming(player) &&
        			getGun(player).hasCrosshair() && !player.func_70051_ag() &&
        			getGun(player).initTags(getHeldStack(player)).func_74762_e("reload") == 0 &&
        			WorldData.getCap(player.func_130014_f_()).shouldRenderCrosshair() &&
        			cap(player).shouldRenderCrosshair() &&
            		AVAClientConfig.SHOULD_RENDER_CROSS_HAIR.get()) {
        		
            int screenHeight = event.getWindow().func_198087_p();
            int screenWidth = event.getWindow().func_198107_o();
            
            // spread sets the gap between the arms. At 15 px per unit of spread, a spread of 2
            // keeps each arm 30 px from the centre.
            float multiplier = getGun(player).getMultiplier(player);
    		float spread = getGun(player).spread(cap(player), player, multiplier, false);
    		
    		float initialAccuracy = 0.0F;
    		
        	minecraft.func_110434_K().func_110577_a(CROSSHAIR);
        	
        	Tessellator tessellator = Tessellator.func_178181_a();
        	
        	// i takes the values 1 and -1. The value 1 draws the arm above the centre and -1 draws
        	// the arm below.
        	for (int i = -1; i < 3; i += 2) {
        		drawTransparent(true);
        		
        		RenderSystem.color4f(AVAClientConfig.RED.get().floatValue(), AVAClientConfig.GREEN.get().floatValue(), AVAClientConfig.BLUE.get().floatValue(), AVAClientConfig.TRANSPARENCY.get().floatValue());
        		
                // The constants reduce to H/2 - spread*15 for i = 1 and H/2 + spread*15 - 1 for i
                // = -1. With H = 480 and spread 2, the upper arm spans y 205..210 and the lower
                // arm spans y 269..274, each 5 px long and 1 px wide.
                double s = (double) screenHeight / 2 - ((spread + initialAccuracy) * 15.0F - 2 - (i == -1 ? 1 : 0) + 2.0F) * i;
                double h = s - 5 * i;
                double w = (double) screenWidth / 2;

                BufferBuilder bufferbuilder = tessellator.func_178180_c();

                // Every four vertices form one quad.
                bufferbuilder.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
                // The ternaries always put the smaller y first (h < s when i is 1, s < h when i is
                // -1), so both arms are wound and textured the same way.
                bufferbuilder.func_225582_a_(w - 1, i == -1 ? s : h, -90).func_225583_a_(0, 1).func_181675_d();
                bufferbuilder.func_225582_a_(w - 1, i == -1 ? h : s, -90).func_225583_a_(0, 0).func_181675_d();
                bufferbuilder.func_225582_a_(w, i == -1 ? h : s, -90).func_225583_a_(1, 0).func_181675_d();
                bufferbuilder.func_225582_a_(w, i == -1 ? s : h, -90).func_225583_a_(1, 1).func_181675_d();
                
                tessellator.func_78381_a();
                
                drawTransparent(false);
        	}
        	
        	// Same layout as the vertical pass, but along x. i = 1 gives the left arm at W/2 -
        	// spread*15 - 5 .. W/2 - spread*15, and i = -1 gives the right arm.
        	for (int i = -1; i < 3; i += 2) {
        		drawTransparent(true);
        		
        		RenderSystem.color4f(AVAClientConfig.RED.get().floatValue(), AVAClientConfig.GREEN.get().floatValue(), AVAClientConfig.BLUE.get().floatValue(), AVAClientConfig.TRANSPARENCY.get().floatValue());
        		
                double s = (double) screenWidth / 2 - ((spread + initialAccuracy) * 15.0F - 2 - (i == -1 ? 1 : 0) + 2.0F) * i;
                double w = s - 5 * i;
                double h = (double) screenHeight / 2;

                tessellator = Tessellator.func_178181_a();
                
                BufferBuilder bufferbuilder = tessellator.func_178180_c();

                bufferbuilder.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
                // The larger x comes first for both arms, which keeps the vertex order matching
                // the vertical quads.
                bufferbuilder.func_225582_a_(i == -1 ? w : s, h - 1, -90).func_225583_a_(0, 1).func_181675_d();
                bufferbuilder.func_225582_a_(i == -1 ? s : w, h - 1, -90).func_225583_a_(0, 0).func_181675_d();
                bufferbuilder.func_225582_a_(i == -1 ? s : w, h, -90).func_225583_a_(1, 0).func_181675_d();
                bufferbuilder.func_225582_a_(i == -1 ? w : s, h, -90).func_225583_a_(1, 1).func_181675_d();
                
                tessellator.func_78381_a();
                
                drawTransparent(false);
        	}
        }
        }
    }
    
    @SubscribeEvent
    public static void onRenderOverlay(RenderGameOverlayEvent.Post event) {
        Minecraft minecraft = Minecraft.func_71410_x();
        PlayerEntity player = minecraft.field_71439_g;

        if (player == null || !player.func_70089_S()) return;

        int screenWidth = event.getWindow().func_198107_o();
        int screenHeight = event.getWindow().func_198087_p();
        
        MatrixStack stack = event.getMatrixStack();
        
        // Flash, night vision and hurt markers draw in the ALL pass, so they sit over the finished
        // vanilla HUD.
        if (event.getType() == RenderGameOverlayEvent.ElementType.ALL) {
        	IPlayerAction capability = cap(player);
        	
        	int duration = capability.getFlashDuration();
        	
        	if (capability.getFlashDuration() > 0) {
        		drawTransparent(true);
                minecraft.func_110434_K().func_110577_a(WHITE);
                
                // Alpha fades with the remaining duration. 10 ticks gives 0.5, and 20 or more
                // gives full white.
                RenderSystem.color4f(1.0f, 1.0f, 1.0f, Math.min(duration / 20.0F, 1.0F));

                fillScreen(screenWidth, screenHeight);
                
                drawTransparent(false);
            }
        	
        	if (capability.isNightVisionActivated()) {
        		drawTransparent(true);
                RenderSystem.color4f(1.0f, 1.0f, 1.0f, 0.25F);
                
                minecraft.func_110434_K().func_110577_a(NIGHT_VISION);

                fillScreen(screenWidth, screenHeight);
                
                minecraft.func_110434_K().func_110577_a(BATTERY);
                
                // The battery icon is a 32x32 quad centred horizontally, with its top three
                // quarters of the way down the screen.
                int x = screenWidth / 2 - 16;
                int y = screenHeight / 4 * 3;
                
            	Tessellator tessellator = Tessellator.func_178181_a();
                BufferBuilder bufferbuilder = tessellator.func_178180_c();
                bufferbuilder.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
                bufferbuilder.func_225582_a_(x, y + 32, -90).func_225583_a_(0, 1).func_181675_d();
                bufferbuilder.func_225582_a_(x + 32, y + 32, -90).func_225583_a_(1, 1).func_181675_d();
                bufferbuilder.func_225582_a_(x + 32, y, -90).func_225583_a_(1, 0).func_181675_d();
                bufferbuilder.func_225582_a_(x, y, -90).func_225583_a_(0, 0).func_181675_d();
                tessellator.func_78381_a();
                
                drawTransparent(false);
                
                int battery = capability.getNightVisionBattery();
                // Six 12x4 bars stacked 5 px apart inside the icon. Bar i is bright when battery
                // >= (5 - i) * 100, so the top bar needs 500 and the bottom bar needs only 0. A
                // battery of 250 lights the bottom three.
                for (int i = 0; i < 6; i++) {
                	Screen.func_238467_a_(event.getMatrixStack(), x + 10, y + 2 + 5 * i, x + 22, y + 6 + 5 * i, battery >= (5 - i) * 100 ? 0x80ffffff : 0x40aaaaaa);
                }
        	}
        	
        	if (Minecraft.func_71410_x().field_71474_y.func_243230_g().func_243192_a()) {
        		minecraft.func_110434_K().func_110577_a(HURT_INDICATOR);
        		
        		drawTransparent(true);

        		// The loop runs over a copy of the hurt list, so changes to the stored list during
        		// drawing don't affect it.
        		for (HurtInfo.Info info : new ArrayList<>(capability.getHurtInfo().getInfo())) {

        			// Java's % keeps the sign, so yaw can lie anywhere in (-360, 360).
        			float yaw = player.field_70177_z % 360;

        			float quadrantBase = 90.0F;

        			// pick the quadrant offset from the attacker's position relative to the player
        			boolean attackerAtLowerX = info.attackerPos.field_72450_a - player.func_226277_ct_() < 0;
        			boolean attackerAtHigherZ = info.attackerPos.field_72449_c > player.func_226281_cx_();

        			// In degrees: 0, 90, 180 or 270.
        			if (attackerAtLowerX && attackerAtHigherZ) quadrantBase *= 0;
        			else if (attackerAtLowerX) quadrantBase *= 1;
        			else if (!attackerAtHigherZ) quadrantBase *= 2;
        			else quadrantBase *= 3;

        			// Absolute offsets keep atan2 within 0..90 degrees, and quadrantBase then
        			// places the angle on the full circle. For an attacker at dx -3, dz +4, the
        			// base is 0 and atan2(3, 4) gives about 36.9 degrees.
        			double z = Math.abs(info.attackerPos.field_72449_c - player.func_226281_cx_());
        			double x = Math.abs(info.attackerPos.field_72450_a - player.func_226277_ct_());

        			float direction;

        			// The atan2 argument order flips with the quadrant so the angle inside each
        			// quadrant runs the same way before quadrantBase is added.
        			if (quadrantBase == 0 || quadrantBase == 180) direction = (float) Math.atan2(x, z);
        			else direction = (float) Math.atan2(z, x);

        			direction = (float) (direction * 180 / Math.PI) + quadrantBase;

        			// This is the clockwise screen rotation from the facing direction to the
        			// attacker. With direction 36.9 and yaw 0 the marker turns 36.9 degrees. If
        			// yaw is 50, direction < yaw, so the angle becomes 360 - 13.1 = 346.9.
        			float angle = Math.abs(direction - yaw);

        			if (direction < yaw) {
        				angle = 360 - angle;
        			}

        			// Translating to the centre, rotating and translating back turns the quad
        			// about the screen centre. The push is paired with the pop after drawing, so
        			// each marker's rotation doesn't carry into the next.
        			stack.func_227860_a_();
        			stack.func_227861_a_(screenWidth / 2.0F, screenHeight / 2.0F, 0.0D);
        			stack.func_227863_a_(Vector3f.field_229183_f_.func_229187_a_(angle));
        			stack.func_227861_a_(-screenWidth / 2.0F, -screenHeight / 2.0F, 0.0D);
        			Matrix4f matrix = stack.func_227866_c_().func_227870_a_();

        			Tessellator tessellator = Tessellator.func_178181_a();
        			BufferBuilder bufferbuilder = tessellator.func_178180_c();
        			bufferbuilder.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
        			// The marker is a square of side W/2 centred on screen. On an 800x480 window
        			// it spans x 200..600 and y 40..440, and the texture's own art places the mark
        			// along its edge.
        			float w = screenWidth / 4.0F;
        			bufferbuilder.func_227888_a_(matrix, w, screenHeight / 2.0F + w, -90.0F).func_225583_a_(0, 1).func_181675_d();
        			bufferbuilder.func_227888_a_(matrix, w * 3, screenHeight / 2.0F + w, -90.0F).func_225583_a_(1, 1).func_181675_d();
        			bufferbuilder.func_227888_a_(matrix, w * 3, screenHeight / 2.0F - w, -90.0F).func_225583_a_(1, 0).func_181675_d();
        			bufferbuilder.func_227888_a_(matrix, w, screenHeight / 2.0F - w, -90.0F).func_225583_a_(0, 0).func_181675_d();
        			tessellator.func_78381_a();
        			stack.func_227865_b_();
        		}

        		drawTransparent(false);
        	}
        }

        // The binocular mask is drawn only while the held binocular's aiming tag is set, under the
        // same focus, first-person and no-screen conditions as the crosshair.
        if (event.getType() == RenderGameOverlayEvent.ElementType.ALL && !player.func_175149_v() && 
        		minecraft.func_195544_aj() && minecraft.field_71474_y.func_243230_g().func_243192_a() && minecraft.field_71462_r == null &&
        		getHeldStack(player).func_77973_b() instanceof Binocular && ((Binocular) getHeldStack(player).func_77973_b()).initTags(getHeldStack(player)).func_74767_n("aiming")) {
        	
        	drawTransparent(true);
    		RenderSystem.color4f(1.0f, 1.0f, 1.0f, 1.0F);
    		
    		fillCentredMaxWithFilledSides(screenWidth, screenHeight, BINOCULAR);
    		
    		drawTransparent(false);
        }
        
        if (event.getType() == RenderGameOverlayEvent.ElementType.ALL && isAvailable(player) && 
        		minecraft.func_195544_aj() && minecraft.field_71474_y.func_243230_g().func_243192_a() && minecraft.field_71462_r == null && 
        		isAiming(player)) {
        	ResourceLocation texture = getGun(player).getScopeType().getTexture();
    		
    		// A scope type with no texture draws no mask, and RenderHand then leaves the hand
    		// visible too.
    		if (texture != null) {
    			drawTransparent(true);
    			fillCentredMaxWithFilledSides(screenWidth, screenHeight, texture);
    			drawTransparent(false);
    		}
        }

        if (event.getType() == RenderGameOverlayEvent.ElementType.ALL && player.func_70089_S()) {
            ArrayList<KillTips.KillTip> tips = new ArrayList<KillTips.KillTip>(cap(player).getKillTips().getTips());

            // Kill-feed rows start at one thirtieth of the screen height and step down 14 px per
            // tip.
            int y = event.getWindow().func_198087_p() / 30;
            
            for (KillTips.KillTip tip : tips) {
                int x = event.getWindow().func_198107_o() - 5;

                stack.func_227860_a_();
                // Pushing the background to z -100 keeps it behind the text and item icon drawn
                // afterwards.
                stack.func_227861_a_(0, 0, -100);
                // The background box spans from 120 px to 2 px left of the right edge and is 14 px
                // tall.
                Screen.func_238467_a_(stack, event.getWindow().func_198107_o() - 120, y - 2,
                        event.getWindow().func_198107_o() - 2, y + 12, 0x8cffffff);
                stack.func_227865_b_();
                
                PlayerEntity vic = tip.getPlayer();
                
                ITextComponent name = vic.func_145748_c_();

                // Text is right-aligned from 5 px inside the edge. x is reduced by the victim
                // name's width, so the later parts are placed to its left.
                minecraft.field_71466_p.func_238421_b_(stack, name.getString(), x -= minecraft.field_71466_p.func_78256_a(name.getString()), y,
                		getColourForName(vic, player));
                
                ItemRenderer renderer = minecraft.func_175599_af();

                ItemStack weaponStack = new ItemStack(tip.getWeapon());

                // Leaves a 20 px slot for the 16 px item icon, which is raised 3 px to line up
                // with the text.
                x -= 20;
                
                renderer.func_175042_a(weaponStack, x, y - 3);
                
                if (tip.hasKiller()) {
                	PlayerEntity killer = tip.getKiller();
                	name = killer.func_145748_c_();
                	
                	// The killer name goes left of the icon with a 3 px gap. Tips without a killer
                	// show only the victim and the weapon.
                	minecraft.field_71466_p.func_238421_b_(stack, name.getString(), x -= minecraft.field_71466_p.func_78256_a(name.getString()) + 3, y,
                    		getColourForName(killer, player));
                }

                y += 14;
            }
        }
    }
    
    /**
     * Each adjustment subtracts from the FOV multiplier. The first starts from the event's
     * original value, and the later ones start from the current new value, so the effects add up.
     */
    @SubscribeEvent
    public static void FOVUpdate(FOVUpdateEvent event) {
        PlayerEntity player = Minecraft.func_71410_x().field_71439_g;

        if (player == null) return;

        float fov = event.getFov();

        if (isAvailable(player) && isAiming(player)) {
            // A larger scope magnification gives a narrower view.
            event.setNewfov(fov - getGun(player).getScopeType().getMagnification());
        }
        
        // A fully equipped player who also passes the two player-state checks zooms a further
        // 0.375, on top of any scope.
        if (isFullEquipped(player) && player.func_225608_bj_() && player.func_233570_aj_()) {
        	event.setNewfov(event.getNewfov() - 0.375F);
        }
        
        ItemStack stack = getHeldStack(player);
        if (stack.func_77973_b() instanceof Binocular && 
        		((Binocular) stack.func_77973_b()).initTags(stack).func_74767_n("aiming")) {
        	event.setNewfov(event.getNewfov() - 0.3F);
        }
    }
    
    /**
     * Hides the first-person hand exactly when a textured scope mask or the binocular mask is
     * shown, so the hand never draws over them.
     */
    @SubscribeEvent
    public static void RenderHand(RenderHandEvent event) {
    	PlayerEntity player = Minecraft.func_71410_x().field_71439_g;

        if (player == null) return;
        
        ItemStack stack = getHeldStack(player);
        
        if ((isAvailable(player) && isAiming(player) && getGun(player).getScopeType().getTexture() != null) ||
        		(stack.func_77973_b() instanceof Binocular && ((Binocular) stack.func_77973_b()).initTags(stack).func_74767_n("aiming"))) {
        	
        	event.setCanceled(true);
        }
	}
    
    @SubscribeEvent
    public static void onRenderFogColour(EntityViewRenderEvent.FogColors event)
    {
    	PlayerEntity player = Minecraft.func_71410_x().field_71439_g;
    	
        if (player == null || !player.func_70089_S()) return;
        
    	if (cap(player).isNightVisionActivated()) {
            float max;

            float red = event.getRed();
            float green = event.getGreen();
            float blue = event.getBlue();
            
            // scale the fog colour up so its brightest channel reaches full intensity
            max = Math.min(1.0f / red, Math.min(1.0f / green, 1.0f / blue));
            
            // When all channels are zero, max steps down to the largest finite float, and
            // multiplying the zeros by it leaves the fog black.
            if (Float.isInfinite(max)) {
                max = Math.nextAfter(max, 0.0);
            }

            red *= max;
            green *= max;
            blue *= max;

            event.setRed(red);
            event.setGreen(green);
            event.setBlue(blue);
        }
    }
}
