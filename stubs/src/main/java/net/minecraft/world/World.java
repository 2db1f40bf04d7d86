// Stand-in for Minecraft (host), not its code: a world: blocks (a flat floor below y = 0), tile entities, entities, ray traces, sounds and particles.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Predicate;
import java.util.stream.Collectors;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.FluidState;
import net.minecraft.fluid.Fluids;
import net.minecraft.loot.LootContext;
import net.minecraft.particles.IParticleData;
import net.minecraft.profiler.IProfiler;
import net.minecraft.profiler.Profiler;
import net.minecraft.scoreboard.Scoreboard;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceContext;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.capabilities.CapabilityProvider;

public abstract class World extends CapabilityProvider<World> implements IBlockReader {
    public final boolean field_72995_K;
    public final Random field_73012_v = new Random();
    protected final Map<BlockPos, BlockState> blocks;
    protected final Map<BlockPos, TileEntity> tileEntities;
    protected final List<Entity> entities = new ArrayList<>();
    private final Map<Integer, Entity> entitiesById = new HashMap<>();
    private final GameRules gameRules;
    private final Scoreboard scoreboard;
    private final IProfiler profiler = new Profiler();
    protected long gameTime;
    /** What this world played and showed, for the console and for tests. */
    public final List<String> sounds = new ArrayList<>();
    public final Map<String, Integer> particles = new LinkedHashMap<>();

    protected World(boolean remote, Map<BlockPos, BlockState> blocks, Map<BlockPos, TileEntity> tileEntities, GameRules rules, Scoreboard scoreboard) {
        super(World.class);
        this.field_72995_K = remote;
        this.blocks = blocks;
        this.tileEntities = tileEntities;
        this.gameRules = rules;
        this.scoreboard = scoreboard;
        gatherCapabilities();
    }

    public boolean func_201670_d() { return field_72995_K; }

    protected String side() { return field_72995_K ? "client" : "server"; }

    // ---- blocks

    @Override
    public BlockState func_180495_p(BlockPos pos) {
        BlockState state = blocks.get(pos);
        if (state != null) return state;
        // States come only from this map, with no chunks and no build-height limit, unlike
        // Minecraft, which reads loaded chunks.
        return (pos.func_177956_o() < 0 ? Blocks.field_150348_b : Blocks.field_150350_a).func_176223_P();
    }

    @Override
    public FluidState func_204610_c(BlockPos pos) {
        // Only the water block yields a fluid, one fixed state whatever its level, so waterlogged
        // blocks give none; Minecraft takes the fluid from the block state.
        return (func_180495_p(pos).func_177230_c() == Blocks.field_150355_j ? Fluids.field_204546_a : Fluids.field_204541_a).func_207188_f();
    }

    @Nullable
    @Override
    public TileEntity func_175625_s(BlockPos pos) { return tileEntities.get(pos); }

    public boolean func_180501_a(BlockPos pos, BlockState state, int flags) {
        // The flags are ignored: no neighbour updates, client sync, or onReplaced and onBlockAdded
        // calls happen here, all of which Minecraft performs.
        BlockState old = func_180495_p(pos);
        if (old.equals(state)) return false;
        pos = pos.func_185334_h();
        blocks.put(pos, state);
        TileEntity oldTile = tileEntities.get(pos);
        if (oldTile != null && old.func_177230_c() != state.func_177230_c()) {
            oldTile.func_145843_s();
            tileEntities.remove(pos);
        }
        if (state.hasTileEntity() && !tileEntities.containsKey(pos)) {
            TileEntity tile = state.func_177230_c().createTileEntity(state, this);
            tile.func_226984_a_(this, pos);
            tileEntities.put(pos, tile);
        }
        MinecraftServer.log("[%s] block %s %s -> %s", side(), pos, old, state);
        return true;
    }

    public boolean func_175656_a(BlockPos pos, BlockState state) { return func_180501_a(pos, state, 3); }

    public boolean func_175655_b(BlockPos pos, boolean dropBlock) {
        BlockState state = func_180495_p(pos);
        if (state.isAir(this, pos)) return false;
        if (dropBlock && this instanceof ServerWorld)
            for (net.minecraft.item.ItemStack stack : state.func_215693_a(new LootContext.Builder((ServerWorld) this))) Block.func_180635_a(this, pos, stack);
        // The break sound plays directly and air is always left; Minecraft instead sends a break
        // event with particles and leaves the block's fluid behind.
        func_184148_a(null, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D,
                state.func_215695_r().func_185845_c(), SoundCategory.BLOCKS, 1.0F, 1.0F);
        return func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
    }

    /** The solid block boxes (in world coordinates) that overlap an area. */
    public List<AxisAlignedBB> collisionBoxes(@Nullable Entity entity, AxisAlignedBB area) {
        List<AxisAlignedBB> boxes = new ArrayList<>();
        ISelectionContext context = entity == null ? ISelectionContext.func_216377_a() : ISelectionContext.func_216374_a(entity);
        for (BlockPos pos : positionsIn(area)) {
            BlockState state = func_180495_p(pos);
            for (AxisAlignedBB box : state.func_177230_c().func_220071_b(state, this, pos, context).func_197756_d()) {
                AxisAlignedBB moved = box.func_72317_d(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
                if (moved.func_72326_a(area)) boxes.add(moved);
            }
        }
        return boxes;
    }

    public static List<BlockPos> positionsIn(AxisAlignedBB area) {
        List<BlockPos> positions = new ArrayList<>();
        for (int x = MathHelper.func_76128_c(area.field_72340_a); x <= MathHelper.func_76128_c(area.field_72336_d); x++)
            for (int y = MathHelper.func_76128_c(area.field_72338_b); y <= MathHelper.func_76128_c(area.field_72337_e); y++)
                for (int z = MathHelper.func_76128_c(area.field_72339_c); z <= MathHelper.func_76128_c(area.field_72334_f); z++)
                    positions.add(new BlockPos(x, y, z));
        return positions;
    }

    /**
     * Only block shapes are tested; Minecraft also counts the world border and entities with hard
     * collision boxes.
     */
    public boolean func_226669_j_(Entity entity) { return collisionBoxes(entity, entity.func_174813_aQ()).isEmpty(); }

    /** Walks the blocks along the segment in order and gives the first shape (or fluid) it enters. */
    public BlockRayTraceResult func_217299_a(RayTraceContext context) {
        Vector3d start = context.func_222253_b(), end = context.func_222250_a();
        double[] from = {start.field_72450_a, start.field_72448_b, start.field_72449_c};
        double[] d = {end.field_72450_a - from[0], end.field_72448_b - from[1], end.field_72449_c - from[2]};
        int[] cell = {MathHelper.func_76128_c(from[0]), MathHelper.func_76128_c(from[1]), MathHelper.func_76128_c(from[2])};
        int[] step = new int[3];
        double[] tMax = new double[3], tDelta = new double[3];
        for (int i = 0; i < 3; i++) {
            step[i] = d[i] > 0 ? 1 : d[i] < 0 ? -1 : 0;
            tDelta[i] = step[i] == 0 ? Double.MAX_VALUE : 1.0D / Math.abs(d[i]);
            tMax[i] = step[i] == 0 ? Double.MAX_VALUE : (step[i] > 0 ? cell[i] + 1 - from[i] : from[i] - cell[i]) * tDelta[i];
        }
        double t = 0.0D;
        while (t <= 1.0D) {
            BlockRayTraceResult hit = traceInBlock(new BlockPos(cell[0], cell[1], cell[2]), start, end, context);
            if (hit != null) return hit;
            int axis = tMax[0] < tMax[1] ? (tMax[0] < tMax[2] ? 0 : 2) : (tMax[1] < tMax[2] ? 1 : 2);
            t = tMax[axis];
            tMax[axis] += tDelta[axis];
            cell[axis] += step[axis];
        }
        Vector3d dir = end.func_178788_d(start);
        return BlockRayTraceResult.func_216352_a(end, faceAgainst(dir), new BlockPos(end));
    }

    @Nullable
    private BlockRayTraceResult traceInBlock(BlockPos pos, Vector3d start, Vector3d end, RayTraceContext context) {
        BlockState state = func_180495_p(pos);
        // The shape context is always the dummy, unlike Minecraft, which uses the tracing entity's
        // context when the trace has one.
        VoxelShape shape = context.blockMode() == RayTraceContext.BlockMode.COLLIDER
                ? state.func_177230_c().func_220071_b(state, this, pos, ISelectionContext.func_216377_a())
                : state.func_177230_c().func_220053_a(state, this, pos, ISelectionContext.func_216377_a());
        List<AxisAlignedBB> boxes = new ArrayList<>(shape.func_197756_d());
        // Any fluid mode but NONE treats a fluid as a full cube, whereas Minecraft uses the
        // fluid's height and in source-only mode skips flowing fluid.
        if (context.fluidMode() != RayTraceContext.FluidMode.NONE && !func_204610_c(pos).func_206888_e()) boxes.add(new AxisAlignedBB(0, 0, 0, 1, 1, 1));
        BlockRayTraceResult best = null;
        double bestT = Double.MAX_VALUE;
        for (AxisAlignedBB local : boxes) {
            AxisAlignedBB box = local.func_72317_d(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
            double[] hit = enter(box, start, end);
            if (hit != null && hit[0] < bestT) {
                bestT = hit[0];
                Vector3d point = start.func_72441_c((end.field_72450_a - start.field_72450_a) * hit[0], (end.field_72448_b - start.field_72448_b) * hit[0], (end.field_72449_c - start.field_72449_c) * hit[0]);
                best = new BlockRayTraceResult(point, Direction.values()[(int) hit[1]], pos, hit[0] == 0.0D);
            }
        }
        return best;
    }

    /** Slab test: the fraction of the segment where it enters the box and the face it enters through. */
    @Nullable
    private static double[] enter(AxisAlignedBB box, Vector3d start, Vector3d end) {
        double[] s = {start.field_72450_a, start.field_72448_b, start.field_72449_c};
        double[] d = {end.field_72450_a - s[0], end.field_72448_b - s[1], end.field_72449_c - s[2]};
        double[] min = {box.field_72340_a, box.field_72338_b, box.field_72339_c}, max = {box.field_72336_d, box.field_72337_e, box.field_72334_f};
        Direction[][] faces = {{Direction.WEST, Direction.EAST}, {Direction.DOWN, Direction.UP}, {Direction.NORTH, Direction.SOUTH}};
        double tEnter = 0.0D, tExit = 1.0D;
        Direction face = faceAgainst(end.func_178788_d(start));
        for (int i = 0; i < 3; i++) {
            if (d[i] == 0.0D) {
                if (s[i] < min[i] || s[i] > max[i]) return null;
                continue;
            }
            double t1 = (min[i] - s[i]) / d[i], t2 = (max[i] - s[i]) / d[i];
            Direction near = d[i] > 0 ? faces[i][0] : faces[i][1];
            if (t1 > t2) { double tmp = t1; t1 = t2; t2 = tmp; }
            if (t1 > tEnter) { tEnter = t1; face = near; }
            tExit = Math.min(tExit, t2);
            if (tEnter > tExit) return null;
        }
        return new double[]{tEnter, face.ordinal()};
    }

    private static Direction faceAgainst(Vector3d dir) {
        double ax = Math.abs(dir.field_72450_a), ay = Math.abs(dir.field_72448_b), az = Math.abs(dir.field_72449_c);
        if (ay >= ax && ay >= az) return dir.field_72448_b > 0 ? Direction.DOWN : Direction.UP;
        if (ax >= az) return dir.field_72450_a > 0 ? Direction.WEST : Direction.EAST;
        return dir.field_72449_c > 0 ? Direction.NORTH : Direction.SOUTH;
    }

    // ---- entities

    public boolean func_217376_c(Entity entity) {
        if (entity.field_70128_L) return false;
        // No duplicate check is made, unlike Minecraft's server world, which refuses an entity
        // whose UUID is already present.
        entities.add(entity);
        entitiesById.put(entity.func_145782_y(), entity);
        if (!func_201670_d()) MinecraftServer.log("[%s] added %s", side(), entity);
        return true;
    }

    @Nullable
    public Entity func_73045_a(int id) { return entitiesById.get(id); }

    public List<Entity> getEntities() { return entities; }

    public List<Entity> func_175674_a(@Nullable Entity except, AxisAlignedBB box, @Nullable Predicate<? super Entity> filter) {
        return entities.stream().filter(e -> e != except && !e.field_70128_L && e.func_174813_aQ().func_72326_a(box) && (filter == null || filter.test(e)))
                .collect(Collectors.toList());
    }

    public List<Entity> func_72839_b(@Nullable Entity except, AxisAlignedBB box) { return func_175674_a(except, box, null); }

    public <T extends Entity> List<T> func_175647_a(Class<? extends T> clazz, AxisAlignedBB box, @Nullable Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (Entity e : entities)
            if (clazz.isInstance(e) && !e.field_70128_L && e.func_174813_aQ().func_72326_a(box) && (filter == null || filter.test(clazz.cast(e)))) found.add(clazz.cast(e));
        return found;
    }

    public <T extends Entity> List<T> func_225317_b(Class<? extends T> clazz, AxisAlignedBB box) { return func_175647_a(clazz, box, null); }

    public List<PlayerEntity> func_217369_A() { return func_175647_a(PlayerEntity.class, new AxisAlignedBB(-3.0E7, -3.0E7, -3.0E7, 3.0E7, 3.0E7, 3.0E7), null); }

    /** Drops the entities that were removed; the caller learns which. */
    protected List<Entity> removeDead() {
        List<Entity> dead = entities.stream().filter(e -> e.field_70128_L).collect(Collectors.toList());
        for (Entity e : dead) {
            entities.remove(e);
            entitiesById.remove(e.func_145782_y());
        }
        return dead;
    }

    // ---- sounds, particles and the rest

    public void func_184148_a(@Nullable PlayerEntity player, double x, double y, double z, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        // Nothing reaches any player: the sound is only recorded and logged, and the player
        // argument, which Minecraft's server leaves out of the receivers, is ignored.
        sounds.add(String.valueOf(sound));
        MinecraftServer.log("[%s] sound %s at (%.2f, %.2f, %.2f)", side(), sound, x, y, z);
    }

    public void func_217384_a(@Nullable PlayerEntity player, Entity entity, SoundEvent sound, SoundCategory category, float volume, float pitch) {
        sounds.add(String.valueOf(sound));
        MinecraftServer.log("[%s] sound %s following %s", side(), sound, entity);
    }

    public void func_195594_a(IParticleData particle, double x, double y, double z, double dx, double dy, double dz) {
        if (func_201670_d()) countParticles(particle, 1);
    }

    protected void countParticles(IParticleData particle, int count) {
        particles.merge(String.valueOf(particle.func_197554_b()), count, Integer::sum);
    }

    /** Only the server schedules block ticks; a client's requests are dropped. */
    public ITickList<Block> func_205220_G_() {
        return new ITickList<Block>() {
            @Override
            public void func_205362_a(BlockPos pos, Block target, int delay, TickPriority priority) {}

            @Override
            public boolean func_205359_a(BlockPos pos, Block target) { return false; }
        };
    }

    public GameRules func_82736_K() { return gameRules; }

    public Scoreboard func_96441_U() { return scoreboard; }

    public IProfiler func_217381_Z() { return profiler; }

    public long func_82737_E() { return gameTime; }

    /**
     * A fixed difficulty at every position, unlike Minecraft, which derives it from the world
     * difficulty, game time, chunk inhabited time and moon phase.
     */
    public DifficultyInstance func_175649_E(BlockPos pos) { return new DifficultyInstance(1.0F); }
}
