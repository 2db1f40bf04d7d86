// Stand-in for Minecraft (host), not its code: draws players; the first-person arms are recorded by the matrix they are drawn with.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraft.util.math.vector.Vector4f;

public class PlayerRenderer extends LivingRenderer<AbstractClientPlayerEntity, BipedModel<AbstractClientPlayerEntity>> {
    private static final ResourceLocation SKIN = new ResourceLocation("textures/entity/steve.png");

    public PlayerRenderer(EntityRendererManager manager) { super(manager, new BipedModel<>(0.0F), 0.5F); }

    /**
     * Records the arm's transformed origin and axes instead of drawing the arm model as
     * Minecraft's does.
     */
    public void func_229144_a_(MatrixStack stack, IRenderTypeBuffer buffer, int light, AbstractClientPlayerEntity player) { arm("right_arm", stack); }

    public void func_229146_b_(MatrixStack stack, IRenderTypeBuffer buffer, int light, AbstractClientPlayerEntity player) { arm("left_arm", stack); }

    /** Records where the arm's origin and unit axes end up. */
    private static void arm(String kind, MatrixStack stack) {
        Matrix4f matrix = stack.func_227866_c_().func_227870_a_();
        List<float[]> points = new ArrayList<>();
        for (float[] p : new float[][]{{0, 0, 0}, {1, 0, 0}, {0, 1, 0}, {0, 0, 1}}) {
            Vector4f v = new Vector4f(p[0], p[1], p[2], 1.0F);
            v.func_229372_a_(matrix);
            points.add(new float[]{v.func_195910_a(), v.func_195913_b(), v.func_195914_c()});
        }
        RenderSystem.bindTexture(SKIN);
        RenderSystem.record(kind, points, null);
    }

    /**
     * Every player gets the one fixed skin here, while Minecraft's returns the player's own skin.
     */
    @Override
    public ResourceLocation func_110775_a(AbstractClientPlayerEntity player) { return SKIN; }
}
