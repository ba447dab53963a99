// Stand-in for Forge's FluidTank: one fluid up to a capacity, saved to NBT.
package net.minecraftforge.fluids;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fluids.capability.IFluidHandler;

public class FluidTank implements IFluidHandler {
    protected FluidStack fluid;
    protected int capacity;

    public FluidTank(int capacity) {
        this.capacity = capacity;
    }

    public FluidTank readFromNBT(NBTTagCompound tag) {
        fluid = tag.func_74764_b("Empty") ? null : FluidStack.loadFluidStackFromNBT(tag);
        return this;
    }

    public NBTTagCompound writeToNBT(NBTTagCompound tag) {
        if (fluid != null) fluid.writeToNBT(tag);
        else tag.func_74778_a("Empty", "");
        return tag;
    }

    public FluidStack getFluid() {
        return fluid;
    }

    public int getFluidAmount() {
        return fluid == null ? 0 : fluid.amount;
    }

    @Override
    public int fill(FluidStack resource, boolean doFill) {
        // Unlike Forge's tank, there is no canFill check, contents-changed hook or fill event.
        if (resource == null || resource.amount <= 0 || (fluid != null && !fluid.isFluidEqual(resource))) return 0;
        int filled = Math.min(capacity - getFluidAmount(), resource.amount);
        if (doFill && filled > 0) {
            if (fluid == null) fluid = new FluidStack(resource.getFluid(), filled);
            else fluid.amount += filled;
        }
        return filled;
    }

    @Override
    public FluidStack drain(FluidStack resource, boolean doDrain) {
        if (resource == null || !resource.isFluidEqual(fluid)) return null;
        return drain(resource.amount, doDrain);
    }

    @Override
    public FluidStack drain(int maxDrain, boolean doDrain) {
        // A maxDrain of 0 gives null here, whereas Forge's tank returns a stack of 0 mB.
        if (fluid == null || maxDrain <= 0) return null;
        int drained = Math.min(fluid.amount, maxDrain);
        FluidStack stack = new FluidStack(fluid.getFluid(), drained);
        if (doDrain) {
            fluid.amount -= drained;
            if (fluid.amount <= 0) fluid = null;
        }
        return stack;
    }
}
