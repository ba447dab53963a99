// Stand-in for Minecraft's WorldClient: the client's copy of one dimension.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;
import net.minecraft.world.WorldProvider;

public class WorldClient extends World {

    public WorldClient(int dimension) {
        super(new WorldProvider(), true);
        field_73011_w.setDimension(dimension);
    }
}
