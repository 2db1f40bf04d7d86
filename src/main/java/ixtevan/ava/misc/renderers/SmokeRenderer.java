/*
 * Draws a landed smoke grenade's cloud as a cluster of camera-facing textured quads. render binds
 * the smoke texture, enables transparency plus depth and alpha testing, and turns the matrix stack
 * toward the camera. It then draws one large quad and ten smaller ones offset along the three
 * axes, and draw emits each quad through the shared Tessellator. The size and opacity of the quads
 * follow the entity's fadeAnimation, and their tint comes from its rgb array.
 */
package ixtevan.ava.misc.renderers;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import org.lwjgl.opengl.GL11;

import ixtevan.ava.entities.throwables.SmokeGrenadeEntity;
import ixtevan.ava.events.AVAClientEvent;

@OnlyIn(Dist.CLIENT)
public class SmokeRenderer extends AVAClientEvent {
    
    public static final ResourceLocation SMOKE = new ResourceLocation("ava:textures/entities/smoke.png");

    /**
     * Does nothing unless a client player exists and the grenade has landed.
     */
    public static void render(SmokeGrenadeEntity entityIn, MatrixStack stack) {
		Minecraft minecraft = Minecraft.func_71410_x();
		PlayerEntity player = minecraft.field_71439_g;
		if (player != null) {
			if (entityIn.isLanded()) {
				Minecraft.func_71410_x().func_110434_K().func_110577_a(SMOKE);
				Tessellator tessellator = Tessellator.func_178181_a();
				BufferBuilder bufferbuilder = tessellator.func_178180_c();

				drawTransparent(true);
				RenderSystem.enableDepthTest();
				RenderSystem.enableAlphaTest();

				// face the camera
				stack.func_227863_a_(minecraft.func_175598_ae().func_229098_b_());
				// For example, a fadeAnimation of 80 gives a scale of 10, so the 0.5-wide quad
				// becomes 5 units wide, and an alpha of 80/200 - 0.15 = 0.25.
				float scale = entityIn.fadeAnimation / 8F;
				int[] rgb = entityIn.rgb;
				RenderSystem.color4f(rgb[0] / 255F, rgb[1] / 255F, rgb[2] / 255F, (float) entityIn.fadeAnimation / 200F - 0.15F);
				// The push/pop pair keeps this scale from reaching the later quads, which start
				// again from the camera-rotated, unscaled matrix.
				stack.func_227860_a_();
				stack.func_227862_a_(scale, scale, scale);
				draw(bufferbuilder, tessellator, stack);
				stack.func_227865_b_();
				scale = entityIn.fadeAnimation / 11F;
				// x takes the values -3, -1, 1 and 3, so four quads sit at offsets -1.5, -0.5, 0.5
				// and 1.5. The translate comes before the scale, so these offsets are in unscaled
				// units along the camera-facing axes.
				for (int x = -3; x < 4; x += 2) {
					stack.func_227860_a_();
					stack.func_227861_a_(x / 2F, 0.0F, 0.0F);
					stack.func_227862_a_(scale, scale, scale);
					draw(bufferbuilder, tessellator, stack);
					stack.func_227865_b_();
				}
				// Gives two quads, at -0.5 and 0.5.
				for (int y = -1; y < 2; y += 2) {
					stack.func_227860_a_();
					stack.func_227861_a_(0.0F, y / 2F, 0.0F);
					stack.func_227862_a_(scale, scale, scale);
					draw(bufferbuilder, tessellator, stack);
					stack.func_227865_b_();
				}
				// Four quads at depth offsets ±0.5 and ±1.5, which layer the cloud toward and away
				// from the viewer.
				for (int z = -3; z < 4; z += 2) {
					stack.func_227860_a_();
					stack.func_227861_a_(0.0F, 0.0F, z / 2F);
					stack.func_227862_a_(scale, scale, scale);
					draw(bufferbuilder, tessellator, stack);
					stack.func_227865_b_();
				}

				// Undoes the three state changes made before drawing.
				drawTransparent(false);
				RenderSystem.disableDepthTest();
				RenderSystem.disableAlphaTest();
			}
		}
	}

	/**
	 * Builds a 0.5 by 0.5 quad centred on the origin in the z = 0 plane, with UVs covering the
	 * whole texture.
	 */
	private static void draw(BufferBuilder bufferbuilder, Tessellator tessellator, MatrixStack stack) {
		Matrix4f matrix = stack.func_227866_c_().func_227870_a_();
		bufferbuilder.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);

		bufferbuilder.func_227888_a_(matrix, -0.25F, 0.25F, 0.0F).func_225583_a_(0.0F, 1.0F).func_181675_d();
		bufferbuilder.func_227888_a_(matrix, 0.25F, 0.25F, 0.0F).func_225583_a_(1.0F, 1.0F).func_181675_d();
		bufferbuilder.func_227888_a_(matrix, 0.25F, -0.25F, 0.0F).func_225583_a_(1.0F, 0.0F).func_181675_d();
		bufferbuilder.func_227888_a_(matrix, -0.25F, -0.25F, 0.0F).func_225583_a_(0.0F, 0.0F).func_181675_d();

		// Submits right away, so each quad is its own draw call and uses the colour that is
		// current at that moment.
		tessellator.func_78381_a();
	}
    
}
