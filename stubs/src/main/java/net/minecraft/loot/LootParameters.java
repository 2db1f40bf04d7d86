// Stand-in for Minecraft (host), not its code: the loot parameters a block drop may read.
package net.minecraft.loot;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.vector.Vector3d;

public class LootParameters {
    public static final LootParameter<Entity> field_216281_a = new LootParameter<>("this_entity");
    public static final LootParameter<TileEntity> field_216288_h = new LootParameter<>("block_entity");
    public static final LootParameter<ItemStack> field_216289_i = new LootParameter<>("tool");
    public static final LootParameter<Float> field_216290_j = new LootParameter<>("explosion_radius");
    public static final LootParameter<Vector3d> field_237457_g_ = new LootParameter<>("origin");
}
