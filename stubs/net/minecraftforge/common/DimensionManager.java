// Stand-in for Forge's DimensionManager: the running server's worlds and save folder.
package net.minecraftforge.common;

import java.io.File;

import net.minecraft.server.MinecraftServer;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.FMLCommonHandler;

public class DimensionManager {

    public static WorldServer getWorld(int dimension) {
        MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
        return server == null ? null : server.func_71218_a(dimension);
    }

    public static File getCurrentSaveRootDirectory() {
        MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
        return server == null ? null : server.getSaveDirectory();
    }
}
