// Stand-in for Minecraft's NetHandlerPlayClient: the client's end of the connection, joined to
// one server player.
package net.minecraft.client.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.INetHandler;

public class NetHandlerPlayClient implements INetHandler {
    private final EntityPlayerMP serverPlayer;

    public NetHandlerPlayClient(EntityPlayerMP serverPlayer) {
        this.serverPlayer = serverPlayer;
    }

    /** The server player at the other end. */
    public EntityPlayerMP getServerPlayer() {
        return serverPlayer;
    }
}
