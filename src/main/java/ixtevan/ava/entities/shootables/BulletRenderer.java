/*
 * Client-only renderer that draws a BulletEntity with a BulletModel and a fixed texture. Each
 * frame it blends the entity's previous and current rotation by the partial tick, poses the model
 * with the result, then renders it into the buffer for the model's render type.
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
public class BulletRenderer extends EntityRenderer<BulletEntity> {

    private static final ResourceLocation TEXTURE = new ResourceLocation(AVA.MODID, "textures/entities/dep_bullet.png");
    private final BulletModel bulletModel = new BulletModel();

    public BulletRenderer(EntityRendererManager renderManagerIn) {
        super(renderManagerIn);
    }

    @Override
    public void func_225623_a_(BulletEntity entityIn, float entityYaw, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int packedLightIn) {

        // Yaw is blended with wrap-around. From a previous yaw of 350 to a current yaw of 10 at
        // partialTicks 0.5, the result is about 360 rather than 180.
        float yaw = MathHelper.func_226167_j_(entityIn.field_70126_B, entityIn.field_70177_z, partialTicks);
        // Pitch uses a plain linear blend, start + partialTicks × (end − start), with no wrap
        // handling.
        float pitch = MathHelper.func_219799_g(partialTicks, entityIn.field_70127_C, entityIn.field_70125_A);

        this.bulletModel.func_225603_a_(0, yaw, pitch);
        // Uses no damage overlay and a colour and alpha of 1, so the texture is drawn untinted at
        // the given packed light.
        this.bulletModel.func_225598_a_(matrixStackIn, bufferIn.getBuffer(this.bulletModel.func_228282_a_(func_110775_a(entityIn))), packedLightIn, OverlayTexture.field_229196_a_, 1, 1, 1, 1);

    }

    @Override
    public ResourceLocation func_110775_a(BulletEntity entity) {
        return TEXTURE;
    }
}
