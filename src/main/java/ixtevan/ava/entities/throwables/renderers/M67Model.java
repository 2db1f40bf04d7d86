package ixtevan.ava.entities.throwables.renderers;

import net.minecraft.client.renderer.entity.model.GenericHeadModel;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Model of the M67 hand grenade: one box, turned by func_225603_a_, until the art is made.
 */
@OnlyIn(Dist.CLIENT)
public class M67Model extends GenericHeadModel
{
    public M67Model()
    {
        super(0, 0, 32, 16);
    }
}
