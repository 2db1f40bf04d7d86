// Stand-in for Minecraft (host), not its code: the item that places a block.
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.math.BlockPos;

public class BlockItem extends Item {
    private final Block block;

    public BlockItem(Block block, Properties properties) {
        super(properties);
        this.block = block;
        field_179220_a.put(block, this);
    }

    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        BlockItemUseContext place = new BlockItemUseContext(context);
        BlockPos pos = place.func_195995_a();
        // Only an air space takes the block in this stub; Minecraft also places into replaceable
        // blocks and checks that no entity is in the way.
        if (!place.func_195991_k().func_180495_p(pos).isAir(place.func_195991_k(), pos)) return ActionResultType.FAIL;
        BlockState state = block.func_196258_a(place);
        if (state == null) return ActionResultType.FAIL;
        if (!place.func_195991_k().func_201670_d()) {
            place.func_195991_k().func_175656_a(pos, state);
            if (!place.func_195999_j().func_184812_l_()) place.func_195996_i().func_190918_g(1);
        }
        return ActionResultType.SUCCESS;
    }

    @Override
    public String func_77658_a() { return block.func_149739_a(); }
}
