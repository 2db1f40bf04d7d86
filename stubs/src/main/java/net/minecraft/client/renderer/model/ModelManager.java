// Stand-in for Minecraft (host), not its code: the baked models by name; a name without a model gets the missing-model placeholder.
package net.minecraft.client.renderer.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

public class ModelManager {
    private final Map<ResourceLocation, IBakedModel> models = new HashMap<>();
    private final IBakedModel missing = new SimpleBakedModel(new ResourceLocation("missingno"));

    public Map<ResourceLocation, IBakedModel> registry() { return models; }

    public IBakedModel func_174953_a(ModelResourceLocation location) { return models.getOrDefault(location, missing); }

    public IBakedModel getItemModel(Item item) { return func_174953_a(new ModelResourceLocation(item.getRegistryName(), "inventory")); }
}
