// Stand-in for Minecraft's WorldProviderEnd: the End, with its dragon fight.
package net.minecraft.world;

import net.minecraft.world.end.DragonFightManager;

public class WorldProviderEnd extends WorldProvider {
    private final DragonFightManager dragonFightManager = new DragonFightManager();

    public DragonFightManager func_186063_s() {
        return dragonFightManager;
    }
}
