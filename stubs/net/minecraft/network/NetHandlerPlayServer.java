// Stand-in for Minecraft's NetHandlerPlayServer: the server's end of a player's connection; it
// keeps the vanilla packets sent through it.
package net.minecraft.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;

public class NetHandlerPlayServer implements INetHandler {
    public final EntityPlayerMP field_147369_b;
    public final List<Packet<?>> sentPackets = new ArrayList<Packet<?>>();

    public NetHandlerPlayServer(MinecraftServer server, EntityPlayerMP player) {
        this.field_147369_b = player;
    }

    public void func_147359_a(Packet<?> packet) {
        sentPackets.add(packet);
    }

    public void func_147364_a(double x, double y, double z, float yaw, float pitch) {
        // Unlike Minecraft, no position packet is sent.
        field_147369_b.func_70080_a(x, y, z, yaw, pitch);
    }
}
