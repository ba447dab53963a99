// Stand-in for the EU energy API's EnergyNet: a plain energy net that listens for the load and
// unload events and keeps the set of loaded tiles. It moves no energy; the host offers and draws
// EU through the tile interfaces.
package ic2.api.energy;

import ic2.api.energy.event.EnergyTileLoadEvent;
import ic2.api.energy.event.EnergyTileUnloadEvent;
import ic2.api.energy.tile.IEnergyTile;

import java.util.LinkedHashSet;
import java.util.Set;

import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

public class EnergyNet {
    public static final EnergyNet instance = new EnergyNet();

    private final Set<IEnergyTile> loadedTiles = new LinkedHashSet<IEnergyTile>();

    private EnergyNet() {
        MinecraftForge.EVENT_BUS.register(this);
    }

    /** The power of a tier: 8 EU for tier 0, four times as much for each tier above. */
    public double getPowerFromTier(int tier) {
        return 8 << (2 * tier);
    }

    public boolean isLoaded(IEnergyTile tile) {
        return loadedTiles.contains(tile);
    }

    @SubscribeEvent
    public void onLoad(EnergyTileLoadEvent event) {
        loadedTiles.add(event.tile);
    }

    @SubscribeEvent
    public void onUnload(EnergyTileUnloadEvent event) {
        loadedTiles.remove(event.tile);
    }
}
