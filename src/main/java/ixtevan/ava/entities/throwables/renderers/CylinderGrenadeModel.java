package ixtevan.ava.entities.throwables.renderers;

import net.minecraft.client.renderer.entity.model.GenericHeadModel;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Model of the cylinder grenades (MK3A2, M116A1, M18): one box, turned by func_225603_a_, until the art is made.
 */
@OnlyIn(Dist.CLIENT)
public class CylinderGrenadeModel extends GenericHeadModel
{
    public CylinderGrenadeModel()
    {
        super(0, 0, 32, 16);
    }
}
