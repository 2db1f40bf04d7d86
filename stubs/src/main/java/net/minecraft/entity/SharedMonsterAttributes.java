// Stand-in for Minecraft (host), not its code: the 1.15 attribute names, views of the same attributes as Attributes.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.ai.attributes.IAttribute;

public class SharedMonsterAttributes {
    public static final IAttribute field_111263_d = Attributes.field_233821_d_;
}
