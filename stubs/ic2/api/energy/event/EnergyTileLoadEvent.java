// Stand-in for the EU energy API's EnergyTileLoadEvent: a tile loads to the energy net.
package ic2.api.energy.event;

import ic2.api.energy.tile.IEnergyTile;

public class EnergyTileLoadEvent extends EnergyTileEvent {

    public EnergyTileLoadEvent(IEnergyTile tile) {
        super(tile);
    }
}
