/*
 * Shares one RF energy network, looked up by network ID through NetworkHandler, between
 * teleporters bound to that ID, and exposes it through both the CoFH energy interfaces and the
 * Forge energy capability. The canReceive flag sets the direction. When it is true, the block
 * pushes network energy into adjacent receivers each server tick and allows extraction; when it is
 * false, it only accepts incoming energy. On its first tick with a network it notifies its six
 * neighbours once. Without a network, or when the network lookup returns null, every energy amount
 * method returns zero.
 */
package de.solvitia.teleporters.tileentity;

import cofh.api.energy.IEnergyProvider;
import cofh.api.energy.IEnergyReceiver;

import de.solvitia.teleporters.handler.NetworkHandler;
import de.solvitia.teleporters.util.RFNetwork;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ITickable;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.energy.CapabilityEnergy;
import net.minecraftforge.energy.IEnergyStorage;

public class TileEntityRFTeleporter extends TileEntityNetworkTeleporterBase implements IEnergyProvider, ITickable, IEnergyReceiver, IReceiveSwitch {

    public static final int RF_CAPACITY = 100000;

    /**
     * Not written to NBT, so the neighbour notification repeats once after each reload.
     */
    private boolean didUpdate;
    /**
     * Starts in sending mode, but the NBT read overwrites it, and an absent key reads back as
     * false.
     */
    private boolean canReceive = true;

    @Override
    public void func_73660_a() {
        // Waits for a network because canConnectEnergy and hasCapability report a connection only
        // once one exists, so neighbours notified earlier would find nothing to attach to.
        if (hasNetwork() && !didUpdate) { // Notify all neighbours once
            IBlockState state = func_145831_w().func_180495_p(this.func_174877_v());
            func_145831_w().func_180495_p(this.func_174877_v().func_177976_e()).func_189546_a(func_145831_w(), func_174877_v().func_177976_e(), state.func_177230_c(), func_174877_v()); // Notify west
            func_145831_w().func_180495_p(this.func_174877_v().func_177974_f()).func_189546_a(func_145831_w(), func_174877_v().func_177974_f(), state.func_177230_c(), func_174877_v()); // Notify east
            func_145831_w().func_180495_p(this.func_174877_v().func_177978_c()).func_189546_a(func_145831_w(), func_174877_v().func_177978_c(), state.func_177230_c(), func_174877_v()); // Notify north
            func_145831_w().func_180495_p(this.func_174877_v().func_177968_d()).func_189546_a(func_145831_w(), func_174877_v().func_177968_d(), state.func_177230_c(), func_174877_v()); // Notify south
            func_145831_w().func_180495_p(this.func_174877_v().func_177984_a()).func_189546_a(func_145831_w(), func_174877_v().func_177984_a(), state.func_177230_c(), func_174877_v()); // Notify up
            func_145831_w().func_180495_p(this.func_174877_v().func_177977_b()).func_189546_a(func_145831_w(), func_174877_v().func_177977_b(), state.func_177230_c(), func_174877_v()); // Notify down
            didUpdate = true;
        }
        // Energy is pushed on the server side only.
        if (hasNetwork() && !func_145831_w().field_72995_K) {
            RFNetwork network = NetworkHandler.getRFNetwork(getNetworkID());
            // Pushes only in sending mode and only while the shared storage holds energy.
            if (network != null && network.getStorage().getEnergyStored() > 0 && canReceive) {
                for (int i = 0; i < 6; ++i) {
                    EnumFacing side = EnumFacing.field_82609_l[i];
                    TileEntity tileEntity = func_145831_w().func_175625_s(func_174877_v().func_177972_a(side));
                    if (tileEntity != null && tileEntity instanceof IEnergyReceiver) {
                        // Each side is offered min(stored, max extract), and the amount the
                        // receiver accepted is subtracted. With 500 stored, a max extract of 1000
                        // and a neighbour taking 200, the storage drops to 300 before the next
                        // side is tried. The receiver is addressed from its own face, the opposite
                        // of side.
                        network.getStorage().modifyEnergyStored(-(((IEnergyReceiver) tileEntity).receiveEnergy(side.func_176734_d(), Math.min(network.getStorage().getEnergyStored(), network.getStorage().getMaxExtract()), false)));
                    } else if (tileEntity != null && tileEntity.hasCapability(CapabilityEnergy.ENERGY, side.func_176734_d())) {
                        network.getStorage().modifyEnergyStored(-(tileEntity.getCapability(CapabilityEnergy.ENERGY, side.func_176734_d()).receiveEnergy(Math.min(network.getStorage().getEnergyStored(), network.getStorage().getMaxExtract()), false)));
                    }
                }
            }
        }
    }

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        // Read after the base fields; the boolean read yields false when the key is absent.
        canReceive = tag.func_74767_n("canReceive");
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound tag) {
        super.func_189515_b(tag);
        tag.func_74757_a("canReceive", canReceive);
        return tag;
    }

    @Override
    public boolean canConnectEnergy(EnumFacing from) {
        // Cables may attach on any side, but only once a network is bound.
        return hasNetwork();
    }

    @Override
    public int receiveEnergy(EnumFacing from, int maxReceive, boolean simulate) {
        // Accepting is allowed only in receiving mode, the reverse of the condition in
        // extractEnergy.
        if (hasNetwork() && !canReceive) {
            RFNetwork network = NetworkHandler.getRFNetwork(getNetworkID());
            if (network != null)
                return network.getStorage().receiveEnergy(maxReceive, simulate);
        }
        return 0;
    }

    @Override
    public int extractEnergy(EnumFacing from, int maxExtract, boolean simulate) {
        if (hasNetwork() && canReceive) {
            RFNetwork network = NetworkHandler.getRFNetwork(getNetworkID());
            if (network != null)
                return network.getStorage().extractEnergy(maxExtract, simulate);
        }
        return 0;
    }

    @Override
    public int getEnergyStored(EnumFacing from) {
        if (hasNetwork()) {
            RFNetwork network = NetworkHandler.getRFNetwork(getNetworkID());
            if (network != null)
                return network.getStorage().getEnergyStored();
        }
        return 0;
    }

    @Override
    public int getMaxEnergyStored(EnumFacing from) {
        if (hasNetwork()) {
            RFNetwork network = NetworkHandler.getRFNetwork(getNetworkID());
            if (network != null)
                return network.getStorage().getMaxEnergyStored();
        }
        return 0;
    }

    @Override
    public <T> T getCapability(Capability<T> capability, final EnumFacing facing) {
        if (capability == CapabilityEnergy.ENERGY && hasNetwork()) {
            // A new wrapper is built on each query. It delegates to this tile's CoFH methods with
            // the queried facing, so both energy APIs see the same storage and the same mode.
            return CapabilityEnergy.ENERGY.cast(new IEnergyStorage() {
                @Override
                public int receiveEnergy(int maxReceive, boolean simulate) {
                    return TileEntityRFTeleporter.this.receiveEnergy(facing, maxReceive, simulate);
                }

                @Override
                public int getMaxEnergyStored() {
                    return TileEntityRFTeleporter.this.getMaxEnergyStored(facing);
                }

                @Override
                public int getEnergyStored() {
                    return TileEntityRFTeleporter.this.getEnergyStored(facing);
                }

                @Override
                public int extractEnergy(int maxExtract, boolean simulate) {
                    return TileEntityRFTeleporter.this.extractEnergy(facing, maxExtract, simulate);
                }

                @Override
                public boolean canReceive() {
                    return TileEntityRFTeleporter.this.hasNetwork() && !TileEntityRFTeleporter.this.canReceive;
                }

                @Override
                public boolean canExtract() {
                    return TileEntityRFTeleporter.this.hasNetwork() && TileEntityRFTeleporter.this.canReceive;
                }
            });
        }
        return super.getCapability(capability, facing);
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        // Advertises the energy capability only while bound to a network, matching getCapability.
        return hasNetwork() ? capability == CapabilityEnergy.ENERGY || super.hasCapability(capability, facing) :
                super.hasCapability(capability, facing);
    }

    @Override
    public boolean canReceive() {
        return canReceive;
    }

    @Override
    public void setCanReceive(boolean canReceive) {
        this.canReceive = canReceive;
    }
}
