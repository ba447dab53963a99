// Stand-in for FML's FMLOutboundHandler: takes a mod packet's bytes off one side's channel and
// hands them to the other side's channel, with that side's net handler of the player: the server
// player's connection for TOSERVER, the client's connection for PLAYER (when the target player is
// the one the client is joined to).
package net.minecraftforge.fml.common.network;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;
import io.netty.channel.ChannelOutboundHandlerAdapter;
import io.netty.channel.ChannelPromise;
import io.netty.util.AttributeKey;

import java.util.EnumMap;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.INetHandler;
import net.minecraftforge.fml.common.network.internal.FMLEmbeddedChannel;
import net.minecraftforge.fml.relauncher.Side;

public class FMLOutboundHandler extends ChannelOutboundHandlerAdapter {
    public static final AttributeKey<OutboundTarget> FML_MESSAGETARGET = AttributeKey.valueOf("fml:outboundTarget");
    public static final AttributeKey<Object> FML_MESSAGETARGETARGS = AttributeKey.valueOf("fml:outboundTargetArgs");

    public enum OutboundTarget {
        TOSERVER, PLAYER
    }

    private final EnumMap<Side, FMLEmbeddedChannel> channels;

    FMLOutboundHandler(EnumMap<Side, FMLEmbeddedChannel> channels) {
        this.channels = channels;
    }

    @Override
    public void write(ChannelHandlerContext context, Object message, ChannelPromise promise) {
        Minecraft client = Minecraft.func_71410_x();
        EntityPlayerMP serverPlayer = client.getServerPlayer();
        FMLEmbeddedChannel destination;
        INetHandler netHandler;
        if (context.channel().attr(FML_MESSAGETARGET).get() == OutboundTarget.TOSERVER) {
            destination = channels.get(Side.SERVER);
            netHandler = serverPlayer == null ? null : serverPlayer.field_71135_a;
        } else {
            destination = channels.get(Side.CLIENT);
            netHandler = context.channel().attr(FML_MESSAGETARGETARGS).get() == serverPlayer ? client.func_147114_u() : null;
        }
        if (netHandler == null) {
            ((ByteBuf) message).release();
            promise.setFailure(new IllegalStateException("No connection for " + context.channel().attr(FML_MESSAGETARGET).get()));
            return;
        }
        destination.attr(NetworkRegistry.NET_HANDLER).set(netHandler);
        destination.writeInbound(message);
        promise.setSuccess();
    }
}
