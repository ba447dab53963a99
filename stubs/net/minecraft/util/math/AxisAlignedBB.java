// Stand-in for Minecraft's AxisAlignedBB: a box between two corners.
package net.minecraft.util.math;

public class AxisAlignedBB {
    public final double minX, minY, minZ, maxX, maxY, maxZ;

    public AxisAlignedBB(BlockPos from, BlockPos to) {
        minX = Math.min(from.func_177958_n(), to.func_177958_n());
        minY = Math.min(from.func_177956_o(), to.func_177956_o());
        minZ = Math.min(from.func_177952_p(), to.func_177952_p());
        maxX = Math.max(from.func_177958_n(), to.func_177958_n());
        maxY = Math.max(from.func_177956_o(), to.func_177956_o());
        maxZ = Math.max(from.func_177952_p(), to.func_177952_p());
    }

    /** Whether a point lies in the box (upper faces excluded). */
    public boolean contains(double x, double y, double z) {
        // Lower faces count inside here; Minecraft excludes every face.
        return x >= minX && x < maxX && y >= minY && y < maxY && z >= minZ && z < maxZ;
    }
}
