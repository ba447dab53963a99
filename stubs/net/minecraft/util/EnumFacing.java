// Stand-in for Minecraft's EnumFacing: the six sides with their offsets.
package net.minecraft.util;

public enum EnumFacing {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    public static final EnumFacing[] field_82609_l = values();

    public final int offsetX;
    public final int offsetY;
    public final int offsetZ;

    EnumFacing(int offsetX, int offsetY, int offsetZ) {
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.offsetZ = offsetZ;
    }

    public EnumFacing func_176734_d() {
        return values()[ordinal() ^ 1];
    }
}
