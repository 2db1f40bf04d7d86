// Stand-in for Forge (host), not its code: loads models; mods add special models that no item names.
package net.minecraftforge.client.model;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public class ModelLoader {
    public static final List<ResourceLocation> SPECIAL_MODELS = new ArrayList<>();

    public static void addSpecialModel(ResourceLocation location) { SPECIAL_MODELS.add(location); }
}
