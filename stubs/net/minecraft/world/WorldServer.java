// Stand-in for Minecraft's WorldServer: the server's world of one dimension.
package net.minecraft.world;

import net.minecraft.world.gen.ChunkProviderServer;

public class WorldServer extends World {
    private final ChunkProviderServer chunkProvider = new ChunkProviderServer();

    public WorldServer(int dimension) {
        super(dimension == 1 ? new WorldProviderEnd() : new WorldProvider(), false);
        field_73011_w.setDimension(dimension);
    }

    public ChunkProviderServer func_72863_F() {
        return chunkProvider;
    }
}
