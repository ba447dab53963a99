package de.solvitia.teleporters.proxy;

import de.solvitia.teleporters.Teleporters;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.INetHandler;
import net.minecraft.network.NetHandlerPlayServer;

/**
 * Client-side proxy: resolves the player for either side of a network handler and registers item
 * and block models, which only a client can render.
 */
public class ClientProxy implements IProxy {
    @Override
    public EntityPlayer getPlayerFromNetHandler(INetHandler handler) {
        //Check if the network handler is from a server or a client
        if (handler instanceof NetHandlerPlayServer) {
            //Handler belongs to server. Return the server player.
            return ((NetHandlerPlayServer) handler).field_147369_b;
        } else {
            //Network handler belongs to the client. Return the client player.
            return Minecraft.func_71410_x().field_71439_g;
        }
    }

    /**
     * Every block and item that has a model must be listed here, or it shows without its model on
     * the client.
     */
    @Override
    public void registerModels() {
        Teleporters.blockNormalTeleporter.initModel();
        Teleporters.blockAdvancedTeleporter.initModel();
        Teleporters.blockBlockTeleporter.initModel();
        Teleporters.blockAreaTeleporter.initModel();
        Teleporters.blockStroage.initModel();
        Teleporters.blockAdvancedAreaTeleporter.initModel();
        Teleporters.blockItemTeleporter.initModel();
        Teleporters.blockEUTeleporter.initModel();
        Teleporters.blockFluidTeleporter.initModel();
        Teleporters.blockRFTeleporter.initModel();

        Teleporters.itemTeleporterConnector.initModel();
        Teleporters.itemDestinationManager.initModel();
        Teleporters.itemCrafting.initModel();
    }
}
