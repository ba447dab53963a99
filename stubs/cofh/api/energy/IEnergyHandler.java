// Stand-in for the RF energy API's IEnergyHandler: a tile that connects to RF and stores it.
package cofh.api.energy;

import net.minecraft.util.EnumFacing;

public interface IEnergyHandler {

    boolean canConnectEnergy(EnumFacing from);

    int getEnergyStored(EnumFacing from);

    int getMaxEnergyStored(EnumFacing from);
}
