// Stand-in for Minecraft (host), not its code: anything that lives in a world: position, motion, rotation, plain physics and the hooks the world calls.
package net.minecraft.entity;

import java.util.List;
import java.util.Random;
import java.util.UUID;

import javax.annotation.Nullable;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.fluid.Fluids;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.network.IPacket;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.scoreboard.Team;
import net.minecraft.util.DamageSource;
import net.minecraft.util.Direction;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.TranslationTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.capabilities.CapabilityProvider;

/**
 * Cuts Minecraft's entity down to position, box, motion, block collision, fall distance and a few
 * flags, with hooks that subclasses override.
 */
public abstract class Entity extends CapabilityProvider<Entity> {
    private static int nextId = 1;
    private final EntityType<?> type;
    public World field_70170_p;
    private int id = nextId++;
    private UUID uuid = UUID.randomUUID();
    public final Random field_70146_Z = new Random();
    private double x;
    private double y;
    private double z;
    private Vector3d motion = Vector3d.field_186680_a;
    private AxisAlignedBB boundingBox;
    public float field_70177_z;
    public float field_70125_A;
    public float field_70126_B;
    public float field_70127_C;
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    public double field_70142_S;
    public double field_70137_T;
    public double field_70136_U;
    public boolean field_70122_E;
    public boolean field_70145_X;
    public boolean field_70160_al;
    public boolean field_70158_ak;
    public int field_70172_ad;
    public int field_70173_aa;
    public boolean field_70128_L;
    public float field_70143_R;
    protected final EntityDataManager field_70180_af;
    private boolean glowing;
    private boolean sneaking;
    private boolean sprinting;

    public Entity(EntityType<?> type, World world) {
        super(Entity.class);
        this.type = type;
        this.field_70170_p = world;
        this.field_70180_af = new EntityDataManager(this);
        func_70107_b(0.0D, 0.0D, 0.0D);
        func_70088_a();
        gatherCapabilities();
    }

    public EntityType<?> func_200600_R() { return type; }

    protected abstract void func_70088_a();

    protected abstract void func_70037_a(CompoundNBT compound);

    protected abstract void func_213281_b(CompoundNBT compound);

    public abstract IPacket<?> func_213297_N();

    public EntityDataManager func_184212_Q() { return field_70180_af; }

    public int func_145782_y() { return id; }

    public void func_145769_d(int id) { this.id = id; }

    public UUID func_110124_au() { return uuid; }

    public void func_184221_a(UUID uuid) { this.uuid = uuid; }

    public World func_130014_f_() { return field_70170_p; }

    // ---- position, size and motion

    public float func_213311_cf() { return type.width; }

    public float func_213302_cg() { return type.height; }

    public float func_70047_e() { return func_213302_cg() * 0.85F; }

    public double func_226277_ct_() { return x; }

    public double func_226278_cu_() { return y; }

    public double func_226281_cx_() { return z; }

    public double func_226280_cw_() { return y + func_70047_e(); }

    public Vector3d func_213303_ch() { return new Vector3d(x, y, z); }

    public BlockPos func_233580_cy_() { return new BlockPos(x, y, z); }

    public AxisAlignedBB func_174813_aQ() { return boundingBox; }

    public void func_70107_b(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
        float w = func_213311_cf() / 2.0F;
        boundingBox = new AxisAlignedBB(x - w, y, z - w, x + w, y + func_213302_cg(), z + w);
    }

    public void func_70080_a(double x, double y, double z, float yaw, float pitch) {
        func_70107_b(x, y, z);
        field_70169_q = field_70142_S = x;
        field_70167_r = field_70137_T = y;
        field_70166_s = field_70136_U = z;
        field_70177_z = field_70126_B = yaw;
        field_70125_A = field_70127_C = pitch;
    }

    public Vector3d func_213322_ci() { return motion; }

    public void func_213317_d(Vector3d motion) { this.motion = motion; }

    public void func_213293_j(double x, double y, double z) { this.motion = new Vector3d(x, y, z); }

    public static double func_213296_b(Vector3d vec) { return vec.field_72450_a * vec.field_72450_a + vec.field_72449_c * vec.field_72449_c; }

    public double func_70068_e(Entity other) { return func_213303_ch().func_72436_e(other.func_213303_ch()); }

    public double func_70092_e(double x, double y, double z) { return func_213303_ch().func_72436_e(new Vector3d(x, y, z)); }

    public boolean func_189652_ae() { return false; }

    /** Moves by the vector and stops against solid block shapes, per axis (up/down first). */
    public void func_213315_a(MoverType mover, Vector3d move) {
        if (field_70145_X) {
            func_70107_b(x + move.field_72450_a, y + move.field_72448_b, z + move.field_72449_c);
            return;
        }
        AxisAlignedBB box = boundingBox;
        List<AxisAlignedBB> blocks = field_70170_p.collisionBoxes(this, box.func_216361_a(move));
        // Minecraft also steps up low ledges and clips X and Z with the larger move first; here
        // the order is always Y, then X, then Z.
        double dy = move.field_72448_b;
        for (AxisAlignedBB b : blocks) dy = clip(b, box, dy, 1);
        box = box.func_72317_d(0, dy, 0);
        double dx = move.field_72450_a;
        for (AxisAlignedBB b : blocks) dx = clip(b, box, dx, 0);
        box = box.func_72317_d(dx, 0, 0);
        double dz = move.field_72449_c;
        for (AxisAlignedBB b : blocks) dz = clip(b, box, dz, 2);
        boolean hitY = dy != move.field_72448_b;
        field_70122_E = hitY && move.field_72448_b < 0.0D;
        func_70107_b(x + dx, y + dy, z + dz);
        motion = new Vector3d(dx != move.field_72450_a ? 0.0D : motion.field_72450_a, hitY ? 0.0D : motion.field_72448_b,
                dz != move.field_72449_c ? 0.0D : motion.field_72449_c);
        if (field_70122_E) {
            if (field_70143_R > 0.0F) func_225503_b_(field_70143_R, 1.0F);
            field_70143_R = 0.0F;
        } else if (dy < 0.0D) {
            field_70143_R -= (float) dy;
        }
    }

    /** How far a box may move along one axis before it meets the other box. */
    private static double clip(AxisAlignedBB other, AxisAlignedBB box, double offset, int axis) {
        double[] bMin = {box.field_72340_a, box.field_72338_b, box.field_72339_c}, bMax = {box.field_72336_d, box.field_72337_e, box.field_72334_f};
        double[] oMin = {other.field_72340_a, other.field_72338_b, other.field_72339_c}, oMax = {other.field_72336_d, other.field_72337_e, other.field_72334_f};
        for (int i = 0; i < 3; i++) if (i != axis && (oMax[i] <= bMin[i] + 1.0E-7D || oMin[i] >= bMax[i] - 1.0E-7D)) return offset;
        if (offset > 0.0D && oMin[axis] >= bMax[axis] - 1.0E-7D) return Math.min(offset, oMin[axis] - bMax[axis]);
        if (offset < 0.0D && oMax[axis] <= bMin[axis] + 1.0E-7D) return Math.max(offset, oMax[axis] - bMin[axis]);
        return offset;
    }

    /** Pushes the entity toward the nearest open side when it is stuck inside a block. */
    protected void func_213282_i(double x, double y, double z) {
        BlockPos pos = new BlockPos(x, y, z);
        if (field_70170_p.func_180495_p(pos).func_185904_a().func_76230_c()) {
            // Minecraft picks the open side nearest to the given point; here the first open side
            // in this fixed order wins, with a fixed push of 0.1.
            for (Direction dir : new Direction[]{Direction.UP, Direction.NORTH, Direction.SOUTH, Direction.WEST, Direction.EAST, Direction.DOWN}) {
                if (!field_70170_p.func_180495_p(pos.func_177972_a(dir)).func_185904_a().func_76230_c()) {
                    motion = motion.func_72441_c(dir.func_82601_c() * 0.1D, dir.func_96559_d() * 0.1D, dir.func_82599_e() * 0.1D);
                    return;
                }
            }
        }
    }

    public boolean func_225503_b_(float distance, float damageMultiplier) { return false; }

    // ---- life cycle

    public void func_70071_h_() { func_70030_z(); }

    /**
     * Minecraft's base tick also handles fire, fluids and portals; here it only copies position
     * and rotation into the previous-tick fields.
     */
    public void func_70030_z() {
        field_70169_q = field_70142_S = x;
        field_70167_r = field_70137_T = y;
        field_70166_s = field_70136_U = z;
        field_70126_B = field_70177_z;
        field_70127_C = field_70125_A;
    }

    public void func_70106_y() { field_70128_L = true; }

    public boolean func_70089_S() { return !field_70128_L; }

    public boolean func_175149_v() { return false; }

    public boolean func_70067_L() { return false; }

    public boolean func_70097_a(DamageSource source, float amount) { return false; }

    public void func_70100_b_(PlayerEntity player) {}

    public boolean func_70090_H() {
        AxisAlignedBB box = boundingBox;
        for (int bx = MathHelper.func_76128_c(box.field_72340_a); bx <= MathHelper.func_76128_c(box.field_72336_d); bx++)
            for (int by = MathHelper.func_76128_c(box.field_72338_b); by <= MathHelper.func_76128_c(box.field_72337_e); by++)
                for (int bz = MathHelper.func_76128_c(box.field_72339_c); bz <= MathHelper.func_76128_c(box.field_72334_f); bz++)
                    if (field_70170_p.func_204610_c(new BlockPos(bx, by, bz)).func_206886_c() == Fluids.field_204546_a) return true;
        return false;
    }

    public boolean func_203007_ba() { return func_70090_H() && func_70051_ag(); }

    // ---- flags

    public boolean func_233570_aj_() { return field_70122_E; }

    public boolean func_225608_bj_() { return sneaking; }

    public void func_226284_e_(boolean sneaking) { this.sneaking = sneaking; }

    public boolean func_70051_ag() { return sprinting; }

    public void func_70031_b(boolean sprinting) { this.sprinting = sprinting; }

    public boolean func_225510_bt_() { return glowing; }

    public void func_184195_f(boolean glowing) { this.glowing = glowing; }

    // ---- names, teams, messages, sounds

    public ITextComponent func_200200_C_() { return new TranslationTextComponent(type.func_210760_d()); }

    public ITextComponent func_145748_c_() { return func_200200_C_(); }

    public String func_195047_I_() { return uuid.toString(); }

    @Nullable
    public Team func_96124_cp() { return field_70170_p.func_96441_U().func_96509_i(func_195047_I_()); }

    public boolean func_184191_r(Entity other) {
        Team team = func_96124_cp();
        return team != null && team == other.func_96124_cp();
    }

    public void func_145747_a(ITextComponent message, UUID sender) {}

    public SoundCategory func_184176_by() { return SoundCategory.NEUTRAL; }

    /**
     * Minecraft plays nothing for a silent entity; this stub has no silent check.
     */
    public void func_184185_a(SoundEvent sound, float volume, float pitch) {
        field_70170_p.func_184148_a(null, x, y, z, sound, func_184176_by(), volume, pitch);
    }

    @Override
    public String toString() {
        return String.format("%s#%d(%.2f, %.2f, %.2f)", type, id, x, y, z);
    }
}
