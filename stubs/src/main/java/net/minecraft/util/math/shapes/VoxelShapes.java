// Stand-in for Minecraft (host), not its code: common block shapes.
package net.minecraft.util.math.shapes;

import java.util.List;

import net.minecraft.util.math.AxisAlignedBB;

public class VoxelShapes {
    private static final VoxelShape EMPTY = new VoxelShape(List.of());
    private static final VoxelShape FULL = new VoxelShape(List.of(new AxisAlignedBB(0, 0, 0, 1, 1, 1)));

    public static VoxelShape func_197880_a() { return EMPTY; }

    public static VoxelShape func_197868_b() { return FULL; }

    public static VoxelShape func_197873_a(double x1, double y1, double z1, double x2, double y2, double z2) {
        // A flat or reversed box still becomes a shape here, while the game returns the empty
        // shape.
        return new VoxelShape(List.of(new AxisAlignedBB(x1, y1, z1, x2, y2, z2)));
    }
}
