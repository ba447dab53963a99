/*
 * Tracks whether the block is redstone-powered and saves that flag in NBT. It also provides hooks
 * for neighbour changes and block destruction, which subclasses extend.
 */
package de.solvitia.teleporters.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public abstract class TileEntityTeleporters extends TileEntity {

    private boolean isRedstonePowered;

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        isRedstonePowered = tag.func_74767_n("isRedstonePowered");
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound tag) {
        super.func_189515_b(tag);
        tag.func_74757_a("isRedstonePowered", isRedstonePowered);
        return tag;
    }

    public void onBlockNeighbourChanged() {
        if (func_145830_o()) {
            boolean isPowered = func_145831_w().func_175640_z(func_174877_v());
            // Only a change calls setRedstonePowered, so a block kept powered triggers once.
            // Because the flag is saved, a block still powered after a reload does not fire again.
            if (isPowered && !isRedstonePowered)
                setRedstonePowered(true);
            else if (isRedstonePowered && !isPowered)
                setRedstonePowered(false);
        }
    }

    public void onBlockDestroyed() {}

    public void setRedstonePowered(boolean isRedstonePowered) {
        this.isRedstonePowered = isRedstonePowered;
    }

    public boolean isRedstonePowered() {
        return isRedstonePowered;
    }

}
