// Stand-in for Minecraft (host), not its code: a creative inventory tab.
package net.minecraft.item;

public abstract class ItemGroup {
    private final String label;

    public ItemGroup(String label) { this.label = label; }

    public abstract ItemStack func_78016_d();

}
