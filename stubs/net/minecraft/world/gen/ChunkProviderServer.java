// Stand-in for Minecraft's ChunkProviderServer: keeps which chunks were loaded.
package net.minecraft.world.gen;

import java.util.HashSet;
import java.util.Set;

public class ChunkProviderServer {
    private final Set<Long> loadedChunks = new HashSet<Long>();

    public void func_186028_c(int chunkX, int chunkZ) {
        loadedChunks.add(((long) chunkX << 32) | (chunkZ & 0xFFFFFFFFL));
    }

}
