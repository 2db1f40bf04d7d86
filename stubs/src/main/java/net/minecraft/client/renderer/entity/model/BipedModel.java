// Stand-in for Minecraft (host), not its code: a two-legged model whose arms take a pose from what the hands hold.
package net.minecraft.client.renderer.entity.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.List;

import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

public class BipedModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelRenderer field_78116_c;
    public final ModelRenderer field_78115_e;
    public final ModelRenderer field_178723_h;
    public final ModelRenderer field_178724_i;
    public final ModelRenderer field_178721_j;
    public final ModelRenderer field_178722_k;
    public ArmPose field_187075_l = ArmPose.EMPTY;
    public ArmPose field_187076_m = ArmPose.EMPTY;

    /**
     * modelSize is ignored, unlike Minecraft's, which inflates every box by it and also builds a
     * headwear part this model lacks.
     */
    public BipedModel(float modelSize) {
        field_78116_c = new ModelRenderer(this).func_228300_a_(-4.0F, -8.0F, -4.0F, 8.0F, 8.0F, 8.0F);
        field_78115_e = new ModelRenderer(this).func_228300_a_(-4.0F, 0.0F, -2.0F, 8.0F, 12.0F, 4.0F);
        field_178723_h = new ModelRenderer(this).func_228300_a_(-3.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F);
        field_178723_h.func_78793_a(-5.0F, 2.0F, 0.0F);
        field_178724_i = new ModelRenderer(this).func_228300_a_(-1.0F, -2.0F, -2.0F, 4.0F, 12.0F, 4.0F);
        field_178724_i.func_78793_a(5.0F, 2.0F, 0.0F);
        field_178721_j = new ModelRenderer(this).func_228300_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F);
        field_178721_j.func_78793_a(-1.9F, 12.0F, 0.0F);
        field_178722_k = new ModelRenderer(this).func_228300_a_(-2.0F, 0.0F, -2.0F, 4.0F, 12.0F, 4.0F);
        field_178722_k.func_78793_a(1.9F, 12.0F, 0.0F);
    }

    @Override
    public void func_212843_a_(T entity, float limbSwing, float limbSwingAmount, float partialTick) {
        // The main hand always poses the right arm and the offhand the left, whatever the entity's
        // handedness.
        field_187076_m = entity.func_184614_ca().func_190926_b() ? ArmPose.EMPTY : ArmPose.ITEM;
        field_187075_l = entity.func_184592_cb().func_190926_b() ? ArmPose.EMPTY : ArmPose.ITEM;
    }

    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
        // Only the arms' pitch is set, to a fixed angle per pose, while Minecraft's also turns the
        // head and swings the limbs.
        field_178723_h.field_78795_f = field_187076_m.angle;
        field_178724_i.field_78795_f = field_187075_l.angle;
    }

    @Override
    public void func_225598_a_(MatrixStack stack, IVertexBuilder buffer, int light, int overlay, float red, float green, float blue, float alpha) {
        for (ModelRenderer part : List.of(field_78116_c, field_78115_e, field_178723_h, field_178724_i, field_178721_j, field_178722_k))
            part.func_228309_a_(stack, buffer, light, overlay, red, green, blue, alpha);
    }

    public enum ArmPose {
        EMPTY(0.0F), ITEM(-0.31F), BLOCK(-0.94F), BOW_AND_ARROW(-1.57F), THROW_SPEAR(-2.83F), CROSSBOW_CHARGE(-1.57F), CROSSBOW_HOLD(-1.57F);

        private final float angle;

        ArmPose(float angle) { this.angle = angle; }
    }
}
