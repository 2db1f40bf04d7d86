package ixtevan.ava.entities.shootables.renderers;

import net.minecraft.client.renderer.entity.model.GenericHeadModel;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Model of the M202 rocket: one box, turned by func_225603_a_, until the art is made.
 */
@OnlyIn(Dist.CLIENT)
public class M202RocketModel extends GenericHeadModel
{
    public M202RocketModel()
    {
        super(0, 0, 32, 16);
    }
}
