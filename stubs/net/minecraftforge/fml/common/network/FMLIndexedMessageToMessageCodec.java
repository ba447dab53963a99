// Stand-in for FML's FMLIndexedMessageToMessageCodec: a message goes on the wire as its
// discriminator byte followed by what encodeInto writes; reading makes a new instance of the
// class behind the discriminator and lets decodeInto fill it.
package net.minecraftforge.fml.common.network;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import io.netty.channel.ChannelHandler;
import io.netty.channel.ChannelHandlerContext;
import io.netty.handler.codec.MessageToMessageCodec;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@ChannelHandler.Sharable
public abstract class FMLIndexedMessageToMessageCodec<A> extends MessageToMessageCodec<ByteBuf, A> {
    private final Map<Byte, Class<? extends A>> discriminators = new HashMap<Byte, Class<? extends A>>();
    private final Map<Class<? extends A>, Byte> types = new HashMap<Class<? extends A>, Byte>();

    public FMLIndexedMessageToMessageCodec<A> addDiscriminator(int discriminator, Class<? extends A> type) {
        discriminators.put((byte) discriminator, type);
        types.put(type, (byte) discriminator);
        return this;
    }

    public abstract void encodeInto(ChannelHandlerContext context, A message, ByteBuf target) throws Exception;

    public abstract void decodeInto(ChannelHandlerContext context, ByteBuf source, A message);

    @Override
    protected void encode(ChannelHandlerContext context, A message, List<Object> out) throws Exception {
        Byte discriminator = types.get(message.getClass());
        if (discriminator == null) throw new IllegalArgumentException("Undefined discriminator for " + message.getClass().getName());
        ByteBuf buffer = Unpooled.buffer();
        buffer.writeByte(discriminator);
        encodeInto(context, message, buffer);
        // Emits the bare buffer; FML wraps it in an FMLProxyPacket with the channel name.
        out.add(buffer);
    }

    @Override
    protected void decode(ChannelHandlerContext context, ByteBuf message, List<Object> out) throws Exception {
        Class<? extends A> type = discriminators.get(message.readByte());
        if (type == null) throw new IllegalArgumentException("Undefined message discriminator");
        A decoded = type.getConstructor().newInstance();
        decodeInto(context, message, decoded);
        out.add(decoded);
    }
}
