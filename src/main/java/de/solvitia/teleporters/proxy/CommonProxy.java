package de.solvitia.teleporters.proxy;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.INetHandler;
import net.minecraft.network.NetHandlerPlayServer;

/**
 * Dedicated-server proxy: it has no client player and no models to register.
 */
public class CommonProxy implements IProxy {
    @Override
    public EntityPlayer getPlayerFromNetHandler(INetHandler handler) {
        //Check if the network handler is from a server or a client
        if (handler instanceof NetHandlerPlayServer) {
            //Handler belongs to server. Return the server player.
            return ((NetHandlerPlayServer) handler).field_147369_b;
        } else {
            //Network handler belongs to the client. Return null.
            //This does not exist for server side code and would cause a crash.
            return null;
        }
    }

    /**
     * Left empty on purpose: model registration is client only.
     */
    @Override
    public void registerModels() {
    }
}
