// Stand-in for FML's NetworkRegistry: mod channels (one embedded channel a side, joined by the
// outbound handler) and GUI handlers, which open a server container and its client screen.
package net.minecraftforge.fml.common.network;

import io.netty.channel.ChannelHandler;
import io.netty.util.AttributeKey;

import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.inventory.Container;
import net.minecraft.network.INetHandler;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.internal.FMLEmbeddedChannel;
import net.minecraftforge.fml.relauncher.Side;

public enum NetworkRegistry {
    INSTANCE;

    public static final AttributeKey<INetHandler> NET_HANDLER = AttributeKey.valueOf("fml:netHandler");

    private final Map<String, EnumMap<Side, FMLEmbeddedChannel>> channels = new HashMap<String, EnumMap<Side, FMLEmbeddedChannel>>();
    private final Map<Object, IGuiHandler> guiHandlers = new HashMap<Object, IGuiHandler>();

    public EnumMap<Side, FMLEmbeddedChannel> newChannel(String name, ChannelHandler... handlers) {
        EnumMap<Side, FMLEmbeddedChannel> sides = new EnumMap<Side, FMLEmbeddedChannel>(Side.class);
        for (Side side : Side.values()) {
            FMLEmbeddedChannel channel = new FMLEmbeddedChannel(new FMLOutboundHandler(sides));
            channel.pipeline().addLast(handlers);
            sides.put(side, channel);
        }
        // A name used before is replaced here; FML throws for a channel already registered.
        channels.put(name, sides);
        return sides;
    }

    public EnumMap<Side, FMLEmbeddedChannel> getChannel(String name) {
        return channels.get(name);
    }

    public void registerGuiHandler(Object mod, IGuiHandler handler) {
        guiHandlers.put(mod, handler);
    }

    public IGuiHandler getGuiHandler(Object mod) {
        return guiHandlers.get(mod);
    }

    /**
     * On the server the player gets the container; the client joined to that player shows the
     * screen, whose container becomes its open one, and then the server container has the player
     * as listener.
     */
    public void openGui(EntityPlayer player, Object mod, int id, World world, int x, int y, int z) {
        IGuiHandler handler = guiHandlers.get(mod);
        Minecraft client = Minecraft.func_71410_x();
        if (!(player instanceof EntityPlayerMP)) {
            client.func_147108_a((GuiScreen) handler.getClientGuiElement(id, player, world, x, y, z));
            return;
        }
        Container container = (Container) handler.getServerGuiElement(id, player, world, x, y, z);
        if (container == null) return;
        player.field_71070_bA = container;
        if (client.getServerPlayer() == player) {
            GuiScreen screen = (GuiScreen) handler.getClientGuiElement(id, client.field_71439_g, client.field_71441_e, x, y, z);
            client.func_147108_a(screen);
            if (screen instanceof GuiContainer) client.field_71439_g.field_71070_bA = ((GuiContainer) screen).field_147002_h;
        }
        container.func_75132_a((EntityPlayerMP) player);
    }
}
