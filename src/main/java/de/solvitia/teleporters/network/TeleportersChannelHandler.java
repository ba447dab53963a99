/*
 * Forge codec that maps each message class to a one-byte index. Encoding writes the index and then
 * the packet's own data. Decoding reads the index, creates the registered class and fills it
 * through readData.
 */
package de.solvitia.teleporters.network;

import io.netty.buffer.ByteBuf;
import io.netty.channel.ChannelHandlerContext;

import net.minecraftforge.fml.common.network.FMLIndexedMessageToMessageCodec;

public class TeleportersChannelHandler extends FMLIndexedMessageToMessageCodec<ITeleportersPacket> {
    /**
     * Both sides must register the same index-to-class pairs, or a packet is decoded as the wrong
     * type.
     */
    public TeleportersChannelHandler() {
        addDiscriminator(0, PacketDestinationChange.class);
        addDiscriminator(1, PacketNameUpdate.class);
        addDiscriminator(2, PacketDestinationDelete.class);
        addDiscriminator(3, PacketModeChange.class);
        addDiscriminator(4, PacketTeleporterUpdate.class);
        addDiscriminator(5, PacketTeleporterLink.class);
        addDiscriminator(6, PacketNetworkIDChange.class);
        addDiscriminator(7, PacketNetworkIDChangeClient.class);
        addDiscriminator(8, PacketUpdate.class);
        addDiscriminator(9, PacketReceiveChange.class);
    }

    @Override
    public void encodeInto(ChannelHandlerContext context, ITeleportersPacket packet, ByteBuf data) throws Exception {
        packet.writeData(data);
    }

    @Override
    public void decodeInto(ChannelHandlerContext context, ByteBuf data, ITeleportersPacket packet) {
        // The body just delegates; the instance arrives empty from its no-arg constructor, so
        // readData sets every field.
        packet.readData(data);
    }
}
