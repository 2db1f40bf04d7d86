package ixtevan.ava.entities.throwables.renderers;

import net.minecraft.client.renderer.entity.model.GenericHeadModel;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Model of the GM94 launched grenade: one box, turned by func_225603_a_, until the art is made.
 */
@OnlyIn(Dist.CLIENT)
public class GM94GrenadeModel extends GenericHeadModel
{
    public GM94GrenadeModel()
    {
        super(0, 0, 32, 16);
    }
}
