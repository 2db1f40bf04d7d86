// Stand-in for Minecraft (host), not its code: a block type, its states, shapes and the hooks the world calls.
package net.minecraft.block;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.item.ItemEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Items;
import net.minecraft.loot.LootContext;
import net.minecraft.state.Property;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.IItemProvider;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class Block extends AbstractBlock implements IItemProvider {
    private final StateContainer<Block, BlockState> stateContainer;
    private BlockState defaultState;

    @SuppressWarnings({"unchecked", "rawtypes"})
    public Block(Properties properties) {
        super(properties);
        StateContainer.Builder<Block, BlockState> builder = new StateContainer.Builder<>(this);
        func_206840_a(builder);
        stateContainer = builder.build();
        Map<Property<?>, Comparable<?>> values = new LinkedHashMap<>();
        for (Property<?> p : stateContainer.func_177623_d()) values.put(p, (Comparable) p.func_177700_c().iterator().next());
        defaultState = new BlockState(this, values);
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {}

    public final BlockState func_176223_P() { return defaultState; }

    protected final void func_180632_j(BlockState state) { defaultState = state; }

    public static VoxelShape func_208617_a(double x1, double y1, double z1, double x2, double y2, double z2) {
        return VoxelShapes.func_197873_a(x1 / 16.0D, y1 / 16.0D, z1 / 16.0D, x2 / 16.0D, y2 / 16.0D, z2 / 16.0D);
    }

    /**
     * Gives an empty shape for these two materials and a full cube otherwise, while Minecraft's
     * base always gives a full cube and leaves empty shapes to subclasses.
     */
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        return material == Material.AIR || material == Material.field_151586_h ? VoxelShapes.func_197880_a() : VoxelShapes.func_197868_b();
    }

    public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        return canCollide ? func_220053_a(state, world, pos, context) : VoxelShapes.func_197880_a();
    }

    @Nullable
    public BlockState func_196258_a(BlockItemUseContext context) { return func_176223_P(); }

    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        return ActionResultType.PASS;
    }

    public void func_196262_a(BlockState state, World world, BlockPos pos, Entity entity) {}

    public void func_225534_a_(BlockState state, ServerWorld world, BlockPos pos, Random rand) {}

    public boolean hasTileEntity(BlockState state) { return false; }

    @Nullable
    public TileEntity createTileEntity(BlockState state, IBlockReader world) { return null; }

    public float func_149638_a() { return resistance; }

    /**
     * Ignores the loot builder and gives one stack of the block's item, while Minecraft rolls the
     * block's loot table.
     */
    public List<ItemStack> func_220076_a(BlockState state, LootContext.Builder builder) {
        Item item = func_199767_j();
        return noDrops || item == Items.field_190931_a ? List.of() : List.of(new ItemStack(item));
    }

    /**
     * Spawns the item at the exact centre, without Minecraft's random offset, pickup delay or
     * tile-drop gamerule check.
     */
    public static void func_180635_a(World world, BlockPos pos, ItemStack stack) {
        if (world.func_201670_d() || stack.func_190926_b()) return;
        world.func_217376_c(new ItemEntity(world, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, stack));
    }

    @Override
    public Item func_199767_j() { return Item.field_179220_a.getOrDefault(this, Items.field_190931_a); }

    public String func_149739_a() {
        return "block." + getRegistryName().func_110624_b() + "." + getRegistryName().func_110623_a();
    }

    @Override
    public String toString() { return "Block{" + getRegistryName() + "}"; }
}
