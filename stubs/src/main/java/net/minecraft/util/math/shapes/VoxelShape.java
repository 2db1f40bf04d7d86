// Stand-in for Minecraft (host), not its code: a block's shape as boxes in block coordinates (0 to 1).
package net.minecraft.util.math.shapes;

import java.util.List;

import net.minecraft.util.math.AxisAlignedBB;

public class VoxelShape {
    private final List<AxisAlignedBB> boxes;

    VoxelShape(List<AxisAlignedBB> boxes) { this.boxes = boxes; }

    public List<AxisAlignedBB> func_197756_d() { return boxes; }
}
