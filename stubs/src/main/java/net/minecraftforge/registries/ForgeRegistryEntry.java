// Stand-in for Forge (host), not its code: a registry entry whose short names take the loading mod's namespace.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.ModLoadingContext;

/**
 * A name without a colon takes the active mod's namespace; naming an entry twice throws.
 */
public abstract class ForgeRegistryEntry<V> implements IForgeRegistryEntry<V> {
    private ResourceLocation registryName;

    @SuppressWarnings("unchecked")
    public final V setRegistryName(String name) {
        return setRegistryName(name.contains(":") ? new ResourceLocation(name)
                : new ResourceLocation(ModLoadingContext.get().getActiveNamespace(), name));
    }

    @Override
    @SuppressWarnings("unchecked")
    public final V setRegistryName(ResourceLocation name) {
        if (registryName != null) throw new IllegalStateException("Name already set: " + registryName + " -> " + name);
        registryName = name;
        return (V) this;
    }

    @Override
    public final ResourceLocation getRegistryName() { return registryName; }
}
