// Stand-in for Minecraft (host), not its code: a change to an attribute, known by its id.
package net.minecraft.entity.ai.attributes;

import java.util.UUID;

public class AttributeModifier {
    private final UUID id;
    private final String name;
    private final double amount;
    private final Operation operation;

    public AttributeModifier(UUID id, String name, double amount, Operation operation) {
        this.id = id;
        this.name = name;
        this.amount = amount;
        this.operation = operation;
    }

    public UUID func_111167_a() { return id; }

    public double func_111164_d() { return amount; }

    public Operation func_220375_c() { return operation; }

    @Override
    public boolean equals(Object o) { return o instanceof AttributeModifier && ((AttributeModifier) o).id.equals(id); }

    @Override
    public int hashCode() { return id.hashCode(); }

    /**
     * Prints only name, operation and amount, while Minecraft's toString also labels each field
     * and includes the id.
     */
    @Override
    public String toString() { return name + " " + operation + " " + amount; }

    public enum Operation { ADDITION, MULTIPLY_BASE, MULTIPLY_TOTAL }
}
