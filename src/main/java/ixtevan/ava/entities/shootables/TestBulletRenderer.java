/*
 * Client-only renderer for TestBulletEntity, drawing it with a BulletModel and the same texture
 * BulletRenderer uses. Each frame it blends the rotation from the last tick to this one by the
 * partial tick, poses the model, and renders it untinted with no overlay.
 */
package ixtevan.ava.entities.shootables;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererManager;
import net.minecraft.client.renderer.texture.OverlayTexture;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

import ixtevan.ava.AVA;

@OnlyIn(Dist.CLIENT)
public class TestBulletRenderer extends EntityRenderer<TestBulletEntity> {

    private static final ResourceLocation TEXTURE = new ResourceLocation(AVA.MODID, "textures/entities/dep_bullet.png");
    private final BulletModel bulletModel = new BulletModel();

    public TestBulletRenderer(EntityRendererManager renderManagerIn) {
        super(renderManagerIn);
    }

    @Override
    public void func_225623_a_(TestBulletEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {
        // Yaw is blended along the shorter way round the circle. Pitch is blended linearly, which
        // suits its narrower range.
        float yaw = MathHelper.func_226167_j_(entityIn.field_70126_B, entityIn.field_70177_z, partialTicks);
        float pitch = MathHelper.func_219799_g(partialTicks, entityIn.field_70127_C, entityIn.field_70125_A);

        // The model is reposed with fresh angles every frame because a single model instance is
        // shared by every entity this renderer draws.
        this.bulletModel.func_225603_a_(0, yaw, pitch);
        // The render type comes from the model for this texture, and the four trailing 1s give
        // full red, green, blue and alpha.
        this.bulletModel.func_225598_a_(matrixStackIn, bufferIn.getBuffer(this.bulletModel.func_228282_a_(func_110775_a(entityIn))), packedLightIn, OverlayTexture.field_229196_a_, 1, 1, 1, 1);
    }

    @Override
    public ResourceLocation func_110775_a(TestBulletEntity entity) {
        return TEXTURE;
    }
}
