// Stand-in for Minecraft's DragonFightManager: holds the dragon's boss bar in a private field.
package net.minecraft.world.end;

import net.minecraft.world.BossInfoServer;

public class DragonFightManager {
    private final BossInfoServer field_186109_c = new BossInfoServer();
}
