// Stand-in for FML's FMLEmbeddedChannel: a Netty embedded channel holding a mod's handlers.
package net.minecraftforge.fml.common.network.internal;

import io.netty.channel.ChannelHandler;
import io.netty.channel.embedded.EmbeddedChannel;

public class FMLEmbeddedChannel extends EmbeddedChannel {

    public FMLEmbeddedChannel(ChannelHandler... handlers) {
        super(handlers);
    }
}
