/*
 * Offers the tank of the FluidNetwork that NetworkHandler returns for this tile's network ID
 * through the Forge fluid handler capability, so teleporters sharing an ID share one tank. On its
 * first tick with a network, the tile calls func_189546_a on the state at each of the six
 * neighbouring positions and passes its own block and position.
 */
package de.solvitia.teleporters.tileentity;

import de.solvitia.teleporters.handler.NetworkHandler;
import de.solvitia.teleporters.util.FluidNetwork;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.fluids.capability.CapabilityFluidHandler;

public class TileEntityFluidTeleporter extends TileEntityNetworkTeleporterBase implements ITickable {

    public static final int FLUID_CAPACITY = 10000;
    /**
     * Set after the neighbour calls. It is not written to NBT, so each new or reloaded instance
     * makes the calls once more. While there is no network it stays false, and the check repeats
     * every tick.
     */
    private boolean didUpdate;

    @Override
    public void func_73660_a() {
        if(hasNetwork() && !didUpdate) {
            IBlockState state = func_145831_w().func_180495_p(func_174877_v());
            // Triggers a neighbour update on all sides once.
            func_145831_w().func_180495_p(func_174877_v().func_177976_e()).func_189546_a(func_145831_w(), func_174877_v().func_177976_e(), state.func_177230_c(), func_174877_v());
            func_145831_w().func_180495_p(func_174877_v().func_177974_f()).func_189546_a(func_145831_w(), func_174877_v().func_177974_f(), state.func_177230_c(), func_174877_v());
            func_145831_w().func_180495_p(func_174877_v().func_177978_c()).func_189546_a(func_145831_w(), func_174877_v().func_177978_c(), state.func_177230_c(), func_174877_v());
            func_145831_w().func_180495_p(func_174877_v().func_177968_d()).func_189546_a(func_145831_w(), func_174877_v().func_177968_d(), state.func_177230_c(), func_174877_v());
            func_145831_w().func_180495_p(func_174877_v().func_177984_a()).func_189546_a(func_145831_w(), func_174877_v().func_177984_a(), state.func_177230_c(), func_174877_v());
            func_145831_w().func_180495_p(func_174877_v().func_177977_b()).func_189546_a(func_145831_w(), func_174877_v().func_177977_b(), state.func_177230_c(), func_174877_v());
            didUpdate = true;
        }
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        // Without a network, or when NetworkHandler has no FluidNetwork for the ID, the request
        // falls through to super.getCapability.
        if(capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY && hasNetwork()) {
            FluidNetwork network = NetworkHandler.getFluidNetwork(getNetworkID());
            if(network != null)
                return (T) network.getTank();
        }
        return super.getCapability(capability, facing);
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        // With a network, the fluid handler capability is reported for every facing. Without one,
        // only super decides.
        return hasNetwork() ? capability == CapabilityFluidHandler.FLUID_HANDLER_CAPABILITY || super.hasCapability(capability, facing) : super.hasCapability(capability, facing);
    }

}
