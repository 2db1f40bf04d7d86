package ixtevan.ava.entities.kits.renderers;

import net.minecraft.client.renderer.entity.model.GenericHeadModel;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Model of the ammo and first-aid kits: one box, turned by func_225603_a_, until the art is made.
 */
@OnlyIn(Dist.CLIENT)
public class KitModel extends GenericHeadModel
{
    public KitModel()
    {
        super(0, 0, 32, 16);
    }
}
