// Stand-in for Minecraft's Direction (host), not its code: the six block faces with their unit offsets.
package net.minecraft.util;

import java.util.Locale;

public enum Direction implements IStringSerializable {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    public enum Axis { X, Y, Z }

    /** Horizontal facings indexed by quarter turns of yaw: 0 SOUTH, 90 WEST, 180 NORTH, 270 EAST. */
    private static final Direction[] BY_YAW = { SOUTH, WEST, NORTH, EAST };

    private final int dx, dy, dz;

    Direction(int dx, int dy, int dz) { this.dx = dx; this.dy = dy; this.dz = dz; }

    public Axis func_176740_k() { return dx != 0 ? Axis.X : dy != 0 ? Axis.Y : Axis.Z; }

    public Direction func_176734_d() {
        switch (this) {
            case DOWN: return UP;
            case UP: return DOWN;
            case NORTH: return SOUTH;
            case SOUTH: return NORTH;
            case WEST: return EAST;
            default: return WEST;
        }
    }

    public int func_82601_c() { return dx; }
    public int func_96559_d() { return dy; }
    public int func_82599_e() { return dz; }

    @Override public String func_176610_l() { return name().toLowerCase(Locale.ROOT); }

    /** The horizontal facing nearest to a yaw in degrees (any real value; wrapped). */
    public static Direction func_176733_a(double yaw) {
        return BY_YAW[(int) Math.floorMod((long) Math.floor(yaw / 90.0 + 0.5), 4L)];
    }
}
