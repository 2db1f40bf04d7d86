// Stand-in for Minecraft (host), not its code: a kind of entity attribute with its default and bounds.
package net.minecraft.entity.ai.attributes;

public class Attribute implements IAttribute {
    private final String name;
    private final double defaultValue;
    private final double min;
    private final double max;

    public Attribute(String name, double defaultValue, double min, double max) {
        this.name = name;
        this.defaultValue = defaultValue;
        this.min = min;
        this.max = max;
    }

    @Override
    public String func_111108_a() { return name; }

    public double func_111110_b() { return defaultValue; }

    public double func_111109_a(double value) { return Math.max(min, Math.min(max, value)); }

    @Override
    public String toString() { return name; }
}
