/*
 * A facing, half-height block whose ticking BoostTileEntity does the actual boosting of players
 * standing on it. One class serves both boost kinds, which are told apart when the tile entity is
 * created.
 */
package ixtevan.ava.blocks.boost_block;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.StateContainer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;

import ixtevan.ava.blocks.AVABlocks;

public class BoostBlock extends HorizontalBlock {
	private static final VoxelShape SHAPE = Block.func_208617_a(0d, 0d, 0d, 16d, 8d, 16d);

	public BoostBlock() {
		// Gives light level 5 in every state.
		super(AbstractBlock.Properties.func_200945_a(Material.field_151573_f).func_226896_b_().func_235838_a_(state -> 5).func_200948_a(3f, 3f));
		this.func_180632_j(this.func_176223_P().func_206870_a(field_185512_D, Direction.NORTH));
	}

	@Override
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(field_185512_D);
	}

	@Override
	public BlockState func_196258_a(BlockItemUseContext context) {
		// Faces opposite the placer's horizontal look direction, so the front points back at the
		// player.
		return this.func_176223_P().func_206870_a(field_185512_D, context.func_195992_f().func_176734_d());
	}

	@Override
	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		// Half-height box, 8 of 16 pixels tall, whatever the facing.
		return SHAPE;
	}

	@Override
	public boolean hasTileEntity(BlockState state) {
		return true;
	}

	@Override
	public TileEntity createTileEntity(BlockState state, IBlockReader world) {
		// True only for the exact instance in AVABlocks.ATTACK_DAMAGE_BOOST_BLOCK; every other
		// block, including the health block, gets a health booster.
		return new BoostTileEntity(state.func_177230_c() == AVABlocks.ATTACK_DAMAGE_BOOST_BLOCK);
	}

}
