/*
 * A facing block that refills a player's gun ammo when the player touches it, then goes inactive
 * for a while. On the server, a player holding a gun whose magazine type is an Ammo item gets that
 * ammo added three times while ACTIVE is true, after which ACTIVE flips to false and a sound
 * plays. Any touch by a gun holder also schedules a block tick 40 ticks ahead, and that tick sets
 * ACTIVE back to true. The facing picks one of four boxes, used for both outline and collision.
 */
package ixtevan.ava.blocks;

import java.util.Random;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.material.Material;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.TickPriority;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

import ixtevan.ava.items.guns.AVAItemGun;
import ixtevan.ava.items.miscs.Ammo;
import ixtevan.ava.misc.AVASounds;

public class AmmoKitSupplier extends HorizontalBlock {

    /**
     * Each box spans full width and height but only 10 of 16 pixels in depth, pushed to one side.
     * NEGATIVE_Z serves north and any unmatched facing, POSITIVE_Z south, NEGATIVE_X west and
     * POSITIVE_X east.
     */
    public static final VoxelShape NEGATIVE_Z = Block.func_208617_a(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 10D);
    public static final VoxelShape POSITIVE_Z = Block.func_208617_a(0.0D, 0.0D, 6D, 16.0D, 16.0D, 16.0D);
    public static final VoxelShape NEGATIVE_X = Block.func_208617_a(0.0D, 0.0D, 0.0D, 10D, 16.0D, 16.0D);
    public static final VoxelShape POSITIVE_X = Block.func_208617_a(6D, 0.0D, 0.0D, 16D, 16.0D, 16.0D);

    public static final BooleanProperty ACTIVE = BooleanProperty.func_177716_a("active");


    public AmmoKitSupplier() {
        // A hardness of -1 makes the block unbreakable by hand, and the huge resistance lets it
        // withstand explosions.
        super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_200942_a().func_200948_a(-1F, 3600000).func_222380_e());

        this.func_180632_j(this.func_176223_P().func_206870_a(field_185512_D, Direction.NORTH).func_206870_a(ACTIVE, true));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_185512_D, ACTIVE);
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        // Takes ACTIVE from the default state, which is true, so a newly placed supplier works at
        // once; only the facing comes from the placement context.
        return this.func_176223_P().func_206870_a(field_185512_D, context.func_195992_f());
    }

    @Override
    public VoxelShape func_220071_b(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        return  func_220053_a(state, worldIn, pos, context);
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {


        switch (state.func_177229_b(field_185512_D)) {
            case SOUTH: return POSITIVE_Z;
            case WEST: return NEGATIVE_X;
            case EAST: return POSITIVE_X;
            default: return NEGATIVE_Z;
        }
    }


    @Override
    public void func_196262_a(BlockState state, World worldIn, BlockPos pos, Entity entityIn) {
        // Returns early for non-players and on the client, so every change below happens on the
        // server only.
        if (!(entityIn instanceof PlayerEntity) || worldIn.func_201670_d()) return;
        PlayerEntity player = (PlayerEntity) entityIn;
        // Only the main-hand item is checked; a gun in the off hand does nothing.
        ItemStack heldItem = player.func_184614_ca();

        if (heldItem.func_77973_b() instanceof AVAItemGun) {
            Item ammo = ((AVAItemGun)heldItem.func_77973_b()).getMagazineType();
            if(ammo instanceof Ammo && state.func_177229_b(ACTIVE)) {

                for (int i = 0; i < 3; ++i) {
                    ((Ammo) ammo).addToInventory(player);
                }

                // Rebuilds the state from the default while copying facing, so only ACTIVE
                // changes. While it stays false, further touches give no ammo.
                worldIn.func_175656_a(pos, func_176223_P().func_206870_a(field_185512_D, state.func_177229_b(field_185512_D)).func_206870_a(ACTIVE, false));
                worldIn.func_184148_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), AVASounds.AMMO_SUPPLIER_CONSUME, SoundCategory.BLOCKS, 1.0F, 1.0F);
            }

            // Runs for every touch by a gun holder, even when inactive or when the magazine is not
            // an Ammo. That way reactivation is always queued, 40 ticks being two seconds at 20
            // ticks per second.
            worldIn.func_205220_G_().func_205362_a(pos, this, 40, TickPriority.VERY_LOW);
        }

    }

    @Override
    public void func_225534_a_(BlockState state, ServerWorld worldIn, BlockPos pos, Random rand) {
        // The scheduled tick restores ACTIVE with the stored facing, making the supplier usable
        // again.
        worldIn.func_175656_a(pos, func_176223_P().func_206870_a(field_185512_D, state.func_177229_b(field_185512_D)).func_206870_a(ACTIVE, true));
    }

}
