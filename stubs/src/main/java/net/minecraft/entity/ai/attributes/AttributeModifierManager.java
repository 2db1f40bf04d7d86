// Stand-in for Minecraft (host), not its code: one entity's attribute values.
package net.minecraft.entity.ai.attributes;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.annotation.Nullable;

public class AttributeModifierManager {
    private final Map<Attribute, ModifiableAttributeInstance> instances = new LinkedHashMap<>();

    public AttributeModifierManager(AttributeModifierMap map) {
        map.baseValues.forEach((attribute, value) -> instances.put(attribute, new ModifiableAttributeInstance(attribute, value)));
    }

    @Nullable
    public ModifiableAttributeInstance func_233779_a_(Attribute attribute) { return instances.get(attribute); }

    @Nullable
    public IAttributeInstance func_111151_a(IAttribute attribute) { return instances.get(attribute); }
}
