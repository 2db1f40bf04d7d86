// Stand-in for Minecraft (host), not its code: the 1.15 name of an attribute, kept as a view of Attribute.
package net.minecraft.entity.ai.attributes;

public interface IAttribute {
    String func_111108_a();
}
