// Stand-in for the RF energy API's IEnergyProvider: RF can be extracted from it.
package cofh.api.energy;

import net.minecraft.util.EnumFacing;

public interface IEnergyProvider extends IEnergyHandler {

    int extractEnergy(EnumFacing from, int maxExtract, boolean simulate);
}
