// Stand-in for Minecraft (host), not its code: a named block state property with its allowed values.
package net.minecraft.state;

import java.util.Collection;
import java.util.List;

public abstract class Property<T extends Comparable<T>> {
    private final String name;
    private final List<T> values;

    protected Property(String name, List<T> values) {
        this.name = name;
        this.values = values;
    }

    public String func_177701_a() { return name; }

    public Collection<T> func_177700_c() { return values; }

    public abstract String func_177702_a(T value);

    @Override
    public String toString() { return name; }
}
