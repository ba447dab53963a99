// Stand-in for Minecraft's PlayerList: the server's bookkeeping of players after a dimension
// change. The stand-in keeps no permissions, chunk maps, weather or inventory copies, so these
// calls leave nothing to update.
package net.minecraft.server.management;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.world.WorldServer;

public class PlayerList {

    public void func_187243_f(EntityPlayerMP player) {
    }

    public void func_72375_a(EntityPlayerMP player, WorldServer oldWorld) {
    }

    public void func_72354_b(EntityPlayerMP player, WorldServer world) {
    }

    public void func_72385_f(EntityPlayerMP player) {
    }
}
