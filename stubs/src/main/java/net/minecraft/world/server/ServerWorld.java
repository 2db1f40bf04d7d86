// Stand-in for Minecraft (host), not its code: a world on the logical server: it ticks entities, tile entities, scheduled block ticks, block collisions and player touches.
package net.minecraft.world.server;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.particles.IParticleData;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.ITickableTileEntity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.GameRules;
import net.minecraft.world.IServerWorld;
import net.minecraft.world.ITickList;
import net.minecraft.world.TickPriority;
import net.minecraft.world.World;

public class ServerWorld extends World implements IServerWorld {
    private record Scheduled(BlockPos pos, Block block, long due, TickPriority priority) {}

    private final MinecraftServer server;
    private final ResourceLocation dimension;
    private final List<Scheduled> scheduled = new ArrayList<>();
    private final Map<String, Integer> particlesShown = new HashMap<>();
    private final ITickList<Block> blockTicks = new ITickList<Block>() {
        @Override
        public void func_205362_a(BlockPos pos, Block block, int delay, TickPriority priority) {
            if (!func_205359_a(pos, block)) scheduled.add(new Scheduled(pos.func_185334_h(), block, gameTime + delay, priority));
        }

        @Override
        public boolean func_205359_a(BlockPos pos, Block block) {
            return scheduled.stream().anyMatch(s -> s.pos.equals(pos) && s.block == block);
        }
    };

    public ServerWorld(MinecraftServer server, ResourceLocation dimension, Scoreboard scoreboard) {
        super(false, new HashMap<>(), new HashMap<>(), new GameRules(), scoreboard);
        this.server = server;
        this.dimension = dimension;
    }

    public ResourceLocation dimension() { return dimension; }

    public Map<BlockPos, BlockState> blockMap() { return blocks; }

    public Map<BlockPos, TileEntity> tileMap() { return tileEntities; }

    @Override
    public ITickList<Block> func_205220_G_() { return blockTicks; }

    @Nullable
    public Entity func_217461_a(UUID uuid) {
        for (Entity e : entities) if (e.func_110124_au().equals(uuid)) return e;
        return null;
    }

    public <T extends IParticleData> int func_195598_a(T particle, double x, double y, double z, int count, double dx, double dy, double dz, double speed) {
        // Returns the requested count, whereas Minecraft returns how many players the particles
        // were sent to.
        countParticles(particle, count);
        return count;
    }

    @Override
    public boolean func_217376_c(Entity entity) {
        boolean added = super.func_217376_c(entity);
        if (added) server.onEntityAdded(this, entity);
        return added;
    }

    public void tick() {
        // Entities, then tile entities, then due block ticks run here; Minecraft runs scheduled
        // block ticks before entities and tile entities, and also does random ticks and weather,
        // which are absent.
        gameTime++;
        for (Entity entity : new ArrayList<>(entities)) {
            if (entity.field_70128_L) continue;
            entity.field_70173_aa++;
            entity.func_70071_h_();
        }
        for (TileEntity tile : new ArrayList<>(tileEntities.values())) if (tile instanceof ITickableTileEntity && !tile.func_145837_r()) ((ITickableTileEntity) tile).func_73660_a();
        List<Scheduled> due = new ArrayList<>();
        for (Scheduled s : scheduled) if (s.due <= gameTime) due.add(s);
        scheduled.removeAll(due);
        due.sort(Comparator.comparingLong(Scheduled::due).thenComparing(Scheduled::priority));
        for (Scheduled s : due) {
            BlockState state = func_180495_p(s.pos);
            if (state.func_177230_c() == s.block) s.block.func_225534_a_(state, this, s.pos, field_73012_v);
        }
        for (Entity entity : new ArrayList<>(entities)) {
            if (!entity.func_70089_S()) continue;
            for (BlockPos pos : positionsIn(entity.func_174813_aQ().func_186664_h(0.001D))) {
                BlockState state = func_180495_p(pos);
                state.func_177230_c().func_196262_a(state, this, pos, entity);
            }
        }
        for (PlayerEntity player : func_217369_A()) {
            if (!player.func_70089_S() || player.func_175149_v()) continue;
            for (Entity entity : func_72839_b(player, player.func_174813_aQ().func_72314_b(1.0D, 0.5D, 1.0D))) entity.func_70100_b_(player);
        }
        for (Entity entity : removeDead()) MinecraftServer.log("[server] removed %s", entity);
        particles.forEach((name, count) -> {
            int shown = particlesShown.getOrDefault(name, 0);
            if (count > shown) MinecraftServer.log("[server] particles %s x%d", name, count - shown);
        });
        particlesShown.putAll(particles);
    }
}
