// Stand-in for the RF energy API's EnergyStorage: RF up to a capacity, with receive and extract
// limits, saved to NBT.
package cofh.api.energy;

import net.minecraft.nbt.NBTTagCompound;

public class EnergyStorage {
    protected int energy;
    protected int capacity;
    protected int maxReceive;
    protected int maxExtract;

    public EnergyStorage(int capacity) {
        this(capacity, capacity, capacity);
    }

    public EnergyStorage(int capacity, int maxReceive, int maxExtract) {
        this.capacity = capacity;
        this.maxReceive = maxReceive;
        this.maxExtract = maxExtract;
    }

    public EnergyStorage readFromNBT(NBTTagCompound tag) {
        energy = Math.min(tag.func_74762_e("Energy"), capacity);
        return this;
    }

    /**
     * Unlike the RF API, which also resets a negative stored energy to 0 here, this stub only
     * writes 0.
     */
    public NBTTagCompound writeToNBT(NBTTagCompound tag) {
        tag.func_74768_a("Energy", Math.max(energy, 0));
        return tag;
    }

    public int getMaxExtract() {
        return maxExtract;
    }

    /** Changes the stored energy by the amount, kept within 0 and the capacity. */
    public void modifyEnergyStored(int amount) {
        energy = Math.max(0, Math.min(capacity, energy + amount));
    }

    public int receiveEnergy(int maxReceive, boolean simulate) {
        int received = Math.min(capacity - energy, Math.min(this.maxReceive, maxReceive));
        if (!simulate) energy += received;
        return received;
    }

    public int extractEnergy(int maxExtract, boolean simulate) {
        int extracted = Math.min(energy, Math.min(this.maxExtract, maxExtract));
        if (!simulate) energy -= extracted;
        return extracted;
    }

    public int getEnergyStored() {
        return energy;
    }

    public int getMaxEnergyStored() {
        return capacity;
    }
}
