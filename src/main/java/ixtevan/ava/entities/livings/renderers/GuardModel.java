/*
 * Poses a biped model for guard entities: after the standard per-frame posing, a gun in the main
 * hand switches that side's arm to the two-handed aiming pose used for bows.
 */
package ixtevan.ava.entities.livings.renderers;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.item.ItemStack;
import net.minecraft.util.HandSide;

import ixtevan.ava.entities.livings.AVAHostileEntity;
import ixtevan.ava.items.guns.AVAItemGun;

public class GuardModel<E extends AVAHostileEntity> extends BipedModel<E> {

    public GuardModel(float modelSize) {
        super(modelSize);
    }

    @Override
    public void func_212843_a_(E entityIn, float limbSwing, float limbSwingAmount, float partialTick) {
        super.func_212843_a_(entityIn, limbSwing, limbSwingAmount, partialTick);
        ItemStack itemstack = entityIn.func_184614_ca();
        // Only the main-hand stack is checked, so an empty hand or any item that is not a gun
        // keeps the poses the superclass set.
        if (itemstack.func_77973_b() instanceof AVAItemGun) {
            if (entityIn.func_184591_cq() == HandSide.RIGHT) {
                this.field_187076_m = BipedModel.ArmPose.BOW_AND_ARROW;
            } else {
                this.field_187075_l = BipedModel.ArmPose.BOW_AND_ARROW;
            }
        }
    }
}
