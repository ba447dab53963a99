// Stand-in for Minecraft's WorldProvider: which dimension a world is.
package net.minecraft.world;

public class WorldProvider {
    private int dimensionId;

    public void setDimension(int dimension) {
        this.dimensionId = dimension;
    }

    public int getDimension() {
        return dimensionId;
    }
}
