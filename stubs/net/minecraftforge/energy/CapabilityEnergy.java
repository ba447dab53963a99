// Stand-in for Forge's CapabilityEnergy.
package net.minecraftforge.energy;

import net.minecraftforge.common.capabilities.Capability;

public class CapabilityEnergy {
    /**
     * Created directly here, whereas Forge injects it at registration.
     */
    public static final Capability<IEnergyStorage> ENERGY = new Capability<IEnergyStorage>("IEnergyStorage");
}
