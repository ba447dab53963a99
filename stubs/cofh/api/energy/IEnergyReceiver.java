// Stand-in for the RF energy API's IEnergyReceiver: RF can be pushed into it.
package cofh.api.energy;

import net.minecraft.util.EnumFacing;

public interface IEnergyReceiver extends IEnergyHandler {

    int receiveEnergy(EnumFacing from, int maxReceive, boolean simulate);
}
