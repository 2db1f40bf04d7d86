// Stand-in for Forge (host), not its code: the renderer factories mods register per entity type; a later one for the same type wins.
package net.minecraftforge.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;

public class RenderingRegistry {
    public static final Map<EntityType<?>, IRenderFactory<?>> FACTORIES = new LinkedHashMap<>();

    public static void registerEntityRenderingHandler(EntityType<? extends Entity> type, IRenderFactory<? extends Entity> factory) {
        FACTORIES.put(type, factory);
    }
}
