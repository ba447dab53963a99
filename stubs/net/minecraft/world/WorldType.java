// Stand-in for Minecraft's WorldType: the terrain type of a world.
package net.minecraft.world;

public class WorldType {
    public static final WorldType field_77137_b = new WorldType();
}
