// Stand-in for the EU energy API's IEnergySource: a tile the energy net draws EU from.
package ic2.api.energy.tile;

public interface IEnergySource extends IEnergyEmitter {

    double getOfferedEnergy();

    void drawEnergy(double amount);

    int getSourceTier();
}
