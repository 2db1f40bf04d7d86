// Stand-in for Minecraft (host), not its code: the client's view of the server world: same blocks, copies of the entities.
package net.minecraft.client.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;

public class ClientWorld extends World {
    public ClientWorld(ServerWorld server) {
        super(true, server.blockMap(), server.tileMap(), server.func_82736_K(), server.func_96441_U());
    }

    /** The client does not change blocks; the server's changes show here. */
    @Override
    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) { return false; }

    public List<Entity> tick() {
        gameTime++;
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity.field_70128_L) continue;
            entity.field_70173_aa++;
            entity.func_70071_h_();
        }
        return removeDead();
    }
}
