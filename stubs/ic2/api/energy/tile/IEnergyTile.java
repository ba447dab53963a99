// Stand-in for the EU energy API's IEnergyTile: a tile of the energy net.
package ic2.api.energy.tile;

public interface IEnergyTile {
}
