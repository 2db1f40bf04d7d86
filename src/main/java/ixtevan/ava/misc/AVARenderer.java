/*
 * Draws this mod's gun HUD on the client: a four-bar crosshair whose gap widens with weapon
 * spread, a white screen-wide flash that fades as a flash counter runs down, and full-screen scope
 * overlays while aiming. It also lowers the field of view and hides the hand while aiming. Four
 * static Forge event handlers do the work; they keep no state of their own and read the player's
 * capability and held gun fresh on every event. The crosshair is drawn in the Pre phase so the
 * built-in one can be cancelled, while the flash and scopes are drawn in the Post phase of the
 * whole HUD, flash first and scope on top. Branches that switch blending, depth or alpha testing
 * switch them back before they finish.
 */
package ixtevan.ava.misc;

import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.FOVUpdateEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

import org.lwjgl.opengl.GL11;

import ixtevan.ava.items.init.AVAMiscItems;
import ixtevan.ava.misc.cap.IPlayerAction;

/**
 * Registered on the client only. The unqualified helpers (cap, isAvailable, isAiming, getGun,
 * getHeldStack, isFullEquipped) are not declared here and no static imports exist, so they resolve
 * through the AVAEvent superclass.
 */
@Mod.EventBusSubscriber(Dist.CLIENT)
public class AVARenderer extends AVAEvent {
    /**
     * Overlay textures bound before each quad below: one per scope type, BLACK for the side strips
     * of the square scope, WHITE for the flash and CROSSHAIR for the four bars.
     */
    public static final ResourceLocation M4A1 = new ResourceLocation("ava:textures/overlay/m4a1.png");
    public static final ResourceLocation MOSIN_NAGANT = new ResourceLocation("ava:textures/overlay/mosin_nagant.png");
    public static final ResourceLocation BLACK = new ResourceLocation("ava:textures/overlay/black.png");
    public static final ResourceLocation WHITE = new ResourceLocation("ava:textures/overlay/white.png");
    public static final ResourceLocation CROSSHAIR = new ResourceLocation("ava:textures/overlay/crosshair.png");
    
    @SubscribeEvent
    public static void onRenderHUD(final RenderGameOverlayEvent.Pre event) {
        Minecraft minecraft = Minecraft.func_71410_x();
        PlayerEntity player = minecraft.field_71439_g;
        if(event.getType() == RenderGameOverlayEvent.ElementType.CHAT && player != null && player.field_71071_by.func_70431_c(new ItemStack(AVAMiscItems.RADIO)) && minecraft.field_71462_r == null) {
            IPlayerAction cap = cap(player);
            String pre = cap.getRadioPre();
            if(!pre.equals("")) {
            }
        }
        if (event.getType() == RenderGameOverlayEvent.ElementType.CROSSHAIRS && isAvailable(player) && minecraft.func_195544_aj() && minecraft.field_71474_y.field_74320_O == 0 && minecraft.field_71462_r == null) {
            // Cancelling happens before the inner checks, so the built-in crosshair stays hidden
            // even when none of the mod's bars are drawn, for example while aiming or while the
            // "reload" tag is non-zero.
            event.setCanceled(true);
            if (!isAiming(player) && getGun(player).hasCrosshair() && !player.func_70051_ag() && getGun(player).initTags((getHeldStack(player))).func_74762_e("reload") == 0 && cap(player).shouldRenderCrosshair()) {
                int height = event.getWindow().func_198087_p();
                int width = event.getWindow().func_198107_o();
                // Starts at 1.0, becomes 1.65 when field_70122_E is false, 0.75 when
                // func_225608_bj_ is true, and 1.65 * 0.75 = 1.2375 when both hold. spread()
                // receives it as its scale.
                float multiplier = 1.0F;
                if (!player.field_70122_E) multiplier *= 1.65;
                if (player.func_225608_bj_()) multiplier *= 0.75;
                float spread = getGun(player).spread(cap(player), player, multiplier, false);
                // Added to spread in both loops; at 0.0 the bar gap depends on spread alone.
                float initialAccuracy = 0.0F;
                minecraft.func_110434_K().func_110577_a(CROSSHAIR);
                RenderSystem.enableBlend();
                RenderSystem.depthMask(false);
                RenderSystem.defaultBlendFunc();
                // vertical bars above and below the centre, pushed apart by the spread
                for (int i = -1; i < 3; i += 2) {
                    // The -2 and +2 cancel, leaving an offset of spread * 15 for i = 1 and spread
                    // * 15 - 1 on the other side. With height 480 and spread 0.2: i = 1 gives s =
                    // 237, h = 232; i = -1 gives s = 242, h = 247. Each bar is therefore 5 units
                    // long and 1 unit wide (w - 1 to w).
                    double s = (double) height / 2 - ((spread + initialAccuracy) * 15 - 2 - (i == -1 ? 1 : 0) + 2) * i;
                    double h = s - 5 * i;
                    double w = (double) width / 2;
                    Tessellator tessellator = Tessellator.func_178181_a();
                    BufferBuilder bufferbuilder = tessellator.func_178180_c();
                    // GL_QUADS takes four vertices per quad; each vertex below gets three doubles,
                    // then a pair of texture coordinates from 0 to 1 that stretch the whole
                    // CROSSHAIR texture over the bar.
                    bufferbuilder.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
                    bufferbuilder.func_225582_a_(w - 1.0D, s, -90D).func_225583_a_(0.0F, 1.0F).func_181675_d();
                    bufferbuilder.func_225582_a_( w - 1.0D, h, -90D).func_225583_a_(0.0F, 0.0F).func_181675_d();
                    bufferbuilder.func_225582_a_(w, h, -90D).func_225583_a_(1.0F, 0.0F).func_181675_d();
                    bufferbuilder.func_225582_a_(w, s, -90D).func_225583_a_(1.0F, 1.0F).func_181675_d();
                    tessellator.func_78381_a();
                }
                // horizontal bars left and right of the centre
                for (int i = -1; i < 3; i += 2) {
                    // The same offsets as the first loop, applied along the width, so the
                    // horizontal bars sit at the same distance from the centre as the vertical
                    // ones.
                    double s = (double) width / 2 - ((spread + initialAccuracy) * 15 - 2 - (i == -1 ? 1 : 0) + 2) * i;
                    double w = s - 5 * i;
                    double h = (double) height / 2;
                    Tessellator tessellator = Tessellator.func_178181_a();
                    BufferBuilder bufferbuilder = tessellator.func_178180_c();
                    bufferbuilder.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
                    bufferbuilder.func_225582_a_(s, h - 1.0D, -90D).func_225583_a_(0.0F, 1.0F).func_181675_d();
                    bufferbuilder.func_225582_a_(w, h - 1.0D, -90D).func_225583_a_(0.0F, 0.0F).func_181675_d();
                    bufferbuilder.func_225582_a_(w, h, -90D).func_225583_a_(1.0F, 0.0F).func_181675_d();
                    bufferbuilder.func_225582_a_(s, h, -90D).func_225583_a_(1.0F, 1.0F).func_181675_d();
                    tessellator.func_78381_a();
                }
                // Turns off the blending and turns back on the depth mask that were changed before
                // the bars were drawn.
                RenderSystem.disableBlend();
                RenderSystem.depthMask(true);
            }
        }
    }

    @SubscribeEvent
    public static void onRenderOverlay(final RenderGameOverlayEvent.Post event) {
        Minecraft minecraft = Minecraft.func_71410_x();
        PlayerEntity player = minecraft.field_71439_g;
        if (event.getType() == RenderGameOverlayEvent.ElementType.ALL && player != null && player.func_70089_S()) {
            IPlayerAction cap = cap(player);
            // The counter is an int, and its value sets the overlay's opacity below.
            int duration = cap.getFlashDuration();
            if (cap.getFlashDuration() != 0) {
                int height = event.getWindow().func_198087_p();
                int width = event.getWindow().func_198107_o();
                minecraft.func_110434_K().func_110577_a(WHITE);
                RenderSystem.disableDepthTest();
                RenderSystem.depthMask(false);
                RenderSystem.defaultBlendFunc();
                // Opacity is duration / 20, capped at 1: a counter of 10 draws at 0.5, and any
                // value of 20 or more draws fully opaque.
                RenderSystem.color4f(1.0F, 1.0F, 1.0F, Math.min((float) duration / 20, 1.0F));
                RenderSystem.disableAlphaTest();
                Tessellator tessellator = Tessellator.func_178181_a();
                BufferBuilder bufferbuilder = tessellator.func_178180_c();
                bufferbuilder.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
                // The quad covers the whole window from (0, 0) to (width, height).
                bufferbuilder.func_225582_a_(0.0D, height, -90.0D).func_225583_a_(0.0F, 1.0F).func_181675_d();
                bufferbuilder.func_225582_a_(width, height, -90.0D).func_225583_a_(1.0F, 1.0F).func_181675_d();
                bufferbuilder.func_225582_a_(width, 0.0D, -90.0D).func_225583_a_(1.0F, 0.0F).func_181675_d();
                bufferbuilder.func_225582_a_(0.0D, 0.0D, -90.0D).func_225583_a_(0.0F, 0.0F).func_181675_d();
                tessellator.func_78381_a();
                RenderSystem.depthMask(true);
                RenderSystem.enableDepthTest();
                RenderSystem.enableAlphaTest();
                // Resets the colour to opaque white so drawing that follows in the same frame is
                // not left semi-transparent.
                RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
            }
        }
        // Uses the same gate as the crosshair branch but on the Post phase of ALL, so the scope is
        // drawn over the finished HUD and over any flash.
        if (event.getType() == RenderGameOverlayEvent.ElementType.ALL && isAvailable(player) && minecraft.func_195544_aj() && minecraft.field_71474_y.field_74320_O == 0 && minecraft.field_71462_r == null) {
            if(isAiming(player)) {
                int height = event.getWindow().func_198087_p();
                int width = event.getWindow().func_198107_o();
                Tessellator tessellator = Tessellator.func_178181_a();
                BufferBuilder bufferbuilder;
                int left, right;
                // Scope type 2 draws the square MOSIN_NAGANT overlay with black side strips; every
                // other value falls to the M4A1 overlay without strips. FOVUpdate branches on the
                // same value.
                switch(getGun(player).getScopeType()) {
                    case 2:
                        // The square scope texture is centred and fills the full height. On a
                        // 854x480 window, left = 187 and right = 667. If the window is taller than
                        // it is wide, left goes negative and the side bars overlap.
                        left = (width - height) / 2;
                        right = width - left;
                        minecraft.func_110434_K().func_110577_a(MOSIN_NAGANT);
                        bufferbuilder = tessellator.func_178180_c();
                        bufferbuilder.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
                        bufferbuilder.func_225582_a_(left, height, -90.0D).func_225583_a_(0.0F, 1.0F).func_181675_d();
                        bufferbuilder.func_225582_a_(right, height, -90.0D).func_225583_a_(1.0F, 1.0F).func_181675_d();
                        bufferbuilder.func_225582_a_(right, 0.0D, -90.0D).func_225583_a_(1.0F, 0.0F).func_181675_d();
                        bufferbuilder.func_225582_a_(left, 0.0D, -90.0D).func_225583_a_(0.0F, 0.0F).func_181675_d();
                        tessellator.func_78381_a();
                        // The two BLACK quads cover the left strip [0, left] and the right strip
                        // [right, width] so only the scope square shows.
                        minecraft.func_110434_K().func_110577_a(BLACK);
                        bufferbuilder = tessellator.func_178180_c();
                        bufferbuilder.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
                        bufferbuilder.func_225582_a_(0.0D, height, -90.0D).func_225583_a_(0.0F, 1.0F).func_181675_d();
                        bufferbuilder.func_225582_a_(left, height, -90.0D).func_225583_a_(1.0F, 1.0F).func_181675_d();
                        bufferbuilder.func_225582_a_(left, 0.0D, -90.0D).func_225583_a_(1.0F, 0.0F).func_181675_d();
                        bufferbuilder.func_225582_a_(0.0D, 0.0D, -90.0D).func_225583_a_(0.0F, 0.0F).func_181675_d();
                        tessellator.func_78381_a();
                        bufferbuilder = tessellator.func_178180_c();
                        bufferbuilder.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
                        bufferbuilder.func_225582_a_(width, height, -90.0D).func_225583_a_(0.0F, 1.0F).func_181675_d();
                        bufferbuilder.func_225582_a_(right, height, -90.0D).func_225583_a_(1.0F, 1.0F).func_181675_d();
                        bufferbuilder.func_225582_a_(right, 0.0D, -90.0D).func_225583_a_(1.0F, 0.0F).func_181675_d();
                        bufferbuilder.func_225582_a_(width, 0.0D, -90.0D).func_225583_a_(0.0F, 0.0F).func_181675_d();
                        tessellator.func_78381_a();
                        break;
                    default:
                        minecraft.func_110434_K().func_110577_a(M4A1);
                        RenderSystem.enableBlend();
                        RenderSystem.disableDepthTest();
                        RenderSystem.depthMask(false);
                        RenderSystem.defaultBlendFunc();
                        RenderSystem.disableAlphaTest();
                        // keep the overlay texture's aspect ratio, scaled to the screen height
                        int actualHeight = 256;
                        int actualWidth = 330;
                        // height is cast to float before dividing; integer division would give 480
                        // / 256 = 1. With an 854x480 window: 1.875 * 330 = 618.75, truncated to
                        // 618, so left = 118 and right = 736. The strips beyond left and right are
                        // not covered in this branch.
                        int scopeWidth = (int) ((float) height / actualHeight * actualWidth);
                        left = (width - scopeWidth) / 2;
                        right = width - left;
                        tessellator = Tessellator.func_178181_a();
                        bufferbuilder = tessellator.func_178180_c();
                        bufferbuilder.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
                        bufferbuilder.func_225582_a_(left, height, -90.0D).func_225583_a_(0.0F, 1.0F).func_181675_d();
                        bufferbuilder.func_225582_a_(right, height, -90.0D).func_225583_a_(1.0F, 1.0F).func_181675_d();
                        bufferbuilder.func_225582_a_(right, 0.0D, -90.0D).func_225583_a_(1.0F, 0.0F).func_181675_d();
                        bufferbuilder.func_225582_a_(left, 0.0D, -90.0D).func_225583_a_(0.0F, 0.0F).func_181675_d();
                        tessellator.func_78381_a();
                        RenderSystem.disableBlend();
                        RenderSystem.depthMask(true);
                        RenderSystem.enableDepthTest();
                        RenderSystem.enableAlphaTest();
                        break;
                }
            }
        }
    }

    @SubscribeEvent
    public static void FOVUpdate(FOVUpdateEvent event) {
        PlayerEntity player = Minecraft.func_71410_x().field_71439_g;
        float fov = event.getFov();
        if (isAvailable(player)) {
            if (isAiming(player)) switch(getGun(player).getScopeType()) {
                case 2:
                    event.setNewfov(fov - .45F);
                    break;
                default:
                    event.setNewfov(fov - .15F);
            }
        }
        // Reads getNewfov() rather than fov, so this reduction adds to the aiming one. From 1.0
        // with scope type 2 both apply: 1.0 - 0.45 - 0.375 = 0.175. The null check is done here
        // explicitly before field access.
        if (player != null && isFullEquipped(player) && player.func_225608_bj_() && player.field_70122_E) {
            event.setNewfov(event.getNewfov() - .375F);
        }
    }

    @SubscribeEvent
    public static void RenderHand(RenderHandEvent event) {
        PlayerEntity player = Minecraft.func_71410_x().field_71439_g;
        if (isAvailable(player)) {
            if (isAiming(player)) {
                event.setCanceled(true);
            }
        }
    }
}
