// Stand-in for Minecraft (host), not its code: a named value passed to a loot table.
package net.minecraft.loot;

public class LootParameter<T> {
    private final String name;

    public LootParameter(String name) { this.name = name; }

    @Override
    public String toString() { return name; }
}
