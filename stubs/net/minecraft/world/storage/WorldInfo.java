// Stand-in for Minecraft's WorldInfo: a world's difficulty and terrain type.
package net.minecraft.world.storage;

import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.WorldType;

public class WorldInfo {
    private EnumDifficulty difficulty = EnumDifficulty.NORMAL;
    private WorldType terrainType = WorldType.field_77137_b;

    public EnumDifficulty func_176130_y() {
        return difficulty;
    }

    public WorldType func_76067_t() {
        return terrainType;
    }
}
