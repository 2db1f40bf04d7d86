// Stand-in for Minecraft (host), not its code: the 1.15 view of an entity's attribute value and modifiers.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public interface IAttributeInstance {
    boolean func_180374_a(AttributeModifier modifier);

    void func_111121_a(AttributeModifier modifier);

    void func_188479_b(UUID id);

    double func_111126_e();
}
