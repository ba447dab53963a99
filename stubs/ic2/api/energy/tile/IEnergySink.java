// Stand-in for the EU energy API's IEnergySink: a tile the energy net injects EU into.
package ic2.api.energy.tile;

import net.minecraft.util.EnumFacing;

public interface IEnergySink extends IEnergyAcceptor {

    double getDemandedEnergy();

    int getSinkTier();

    double injectEnergy(EnumFacing directionFrom, double amount, double voltage);
}
