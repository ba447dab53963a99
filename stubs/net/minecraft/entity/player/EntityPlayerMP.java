// Stand-in for Minecraft's EntityPlayerMP: the server's player, with its connection and game
// mode; as a container listener it passes window properties to its client's open container.
package net.minecraft.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.management.PlayerInteractionManager;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer implements IContainerListener {
    public final MinecraftServer field_71133_b;
    public final PlayerInteractionManager field_71134_c;
    public NetHandlerPlayServer field_71135_a;

    public EntityPlayerMP(MinecraftServer server, WorldServer world) {
        super(world);
        this.field_71133_b = server;
        this.field_71134_c = new PlayerInteractionManager(world);
        this.field_71135_a = new NetHandlerPlayServer(server, this);
    }

    public WorldServer func_71121_q() {
        return (WorldServer) field_70170_p;
    }

    /** Makes the next tick send the health again; the stand-in sends no health. */
    public void func_71118_n() {
    }

    @Override
    public void func_70071_h_() {
        // Minecraft's also closes it once the container's use check fails.
        if (field_71070_bA != null) field_71070_bA.func_75142_b();
    }

    @Override
    public void func_71112_a(Container container, int id, int value) {
        Minecraft client = Minecraft.func_71410_x();
        if (client.getServerPlayer() == this && client.field_71439_g.field_71070_bA != null) {
            client.field_71439_g.field_71070_bA.func_75137_b(id, value);
        }
    }
}
