// Stand-in for Minecraft (host), not its code: a fluid type.
package net.minecraft.fluid;

public class Fluid {
    private final FluidState state = new FluidState(this);
    private final String name;

    Fluid(String name) { this.name = name; }

    public FluidState func_207188_f() { return state; }

    @Override
    public String toString() { return name; }
}
