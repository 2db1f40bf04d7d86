// Stand-in for Forge (host), not its code: keeps entries by name; an unknown name gives the default value.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;

/**
 * Keeps entries by name in insertion order with no numeric ids, and takes registrations at any
 * time, unlike Forge, which rejects entries added after its registries lock.
 */
public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {
    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();
    private final Class<?> type;
    private final Supplier<V> defaultValue;

    public ForgeRegistry(Class<?> type, Supplier<V> defaultValue) {
        this.type = type;
        this.defaultValue = defaultValue;
    }

    public Class<?> getRegistrySuperType() { return type; }

    @Override
    public void register(V value) {
        ResourceLocation name = value.getRegistryName();
        if (name == null) throw new IllegalStateException("Can't register an entry without a name: " + value);
        if (entries.containsKey(name) && entries.get(name) != value)
            throw new IllegalStateException("Duplicate registration of " + name);
        entries.put(name, value);
    }

    @Override
    @SafeVarargs
    public final void registerAll(V... values) {
        for (V value : values) register(value);
    }

    @Override
    public V getValue(ResourceLocation key) {
        V value = entries.get(key);
        return value != null ? value : defaultValue.get();
    }

    @Override
    public Collection<V> getValues() { return Collections.unmodifiableCollection(entries.values()); }

    @Override
    public boolean containsKey(ResourceLocation key) { return entries.containsKey(key); }
}
