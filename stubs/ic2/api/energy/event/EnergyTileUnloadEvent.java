// Stand-in for the EU energy API's EnergyTileUnloadEvent: a tile unloads to the energy net.
package ic2.api.energy.event;

import ic2.api.energy.tile.IEnergyTile;

public class EnergyTileUnloadEvent extends EnergyTileEvent {

    public EnergyTileUnloadEvent(IEnergyTile tile) {
        super(tile);
    }
}
