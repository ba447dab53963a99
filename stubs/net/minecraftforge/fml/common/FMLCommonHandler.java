// Stand-in for FML's FMLCommonHandler: knows the running server.
package net.minecraftforge.fml.common;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;

public class FMLCommonHandler {
    private static final FMLCommonHandler INSTANCE = new FMLCommonHandler();
    private MinecraftServer server;

    public static FMLCommonHandler instance() {
        return INSTANCE;
    }

    public MinecraftServer getMinecraftServerInstance() {
        return server;
    }

    public void setMinecraftServerInstance(MinecraftServer server) {
        this.server = server;
    }

    /** Tells the mods' listeners of a dimension change; the stand-in's listeners do not ask. */
    public void firePlayerChangedDimensionEvent(EntityPlayer player, int fromDimension, int toDimension) {
    }
}
