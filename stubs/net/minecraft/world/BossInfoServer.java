// Stand-in for Minecraft's BossInfoServer: a boss bar and the players who see it.
package net.minecraft.world;

import java.util.HashSet;
import java.util.Set;

import net.minecraft.entity.player.EntityPlayerMP;

public class BossInfoServer {
    private final Set<EntityPlayerMP> players = new HashSet<EntityPlayerMP>();

    public void func_186761_b(EntityPlayerMP player) {
        // Only leaves the set; Minecraft also sends the player a packet removing the bar.
        players.remove(player);
    }
}
