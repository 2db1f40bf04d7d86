// Stand-in for Minecraft (host), not its code: a model name with its variant, e.g. ava:p226#inventory.
package net.minecraft.client.renderer.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
    private final String variant;

    public ModelResourceLocation(String location) {
        super(location.contains("#") ? location.substring(0, location.indexOf('#')) : location);
        this.variant = location.contains("#") ? location.substring(location.indexOf('#') + 1) : "normal";
    }

    public ModelResourceLocation(ResourceLocation location, String variant) {
        super(location.func_110624_b(), location.func_110623_a());
        // The variant is kept as given, unlike Minecraft's, which lower-cases it.
        this.variant = variant;
    }

    @Override
    public boolean equals(Object o) { return super.equals(o) && ((ModelResourceLocation) o).variant.equals(variant); }

    @Override
    public int hashCode() { return 31 * super.hashCode() + variant.hashCode(); }

    @Override
    public String toString() { return super.toString() + "#" + variant; }
}
