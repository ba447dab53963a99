/*
 * Holds the link from one teleporter to a destination teleporter of the same block class and fires
 * the subclass's teleport() when redstone power is applied. Destination and link state are saved
 * to NBT. When triggered on the server, it first checks the destination block and clears the link
 * if no matching block is there. Destroying a linked block clears the link stored in the
 * teleporter at the destination.
 */
package de.solvitia.teleporters.tileentity;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.DimensionManager;
import net.minecraftforge.fml.common.FMLCommonHandler;

public abstract class TileEntityTeleporterBase extends TileEntityTeleporters {

    /**
     * Class the destination block must be, or extend, for the link to count as intact.
     */
    protected Class<? extends Block> blockClass;
    protected boolean isLinked;
    protected int destinationX;
    protected int destinationY;
    protected int destinationZ;
    protected int destinationDimensionID;

    public TileEntityTeleporterBase(Class<? extends Block> blockClass) {
        this.blockClass = blockClass;
    }

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        // Without all four coordinate keys nothing is read, not even isLinked, so the fields keep
        // their defaults.
        if (!(tag.func_74764_b("destinationX") && tag.func_74764_b("destinationY") && tag.func_74764_b("destinationZ") && tag.func_74764_b("destinationDimensionID")))
            return;
        destinationX = tag.func_74762_e("destinationX");
        destinationY = tag.func_74762_e("destinationY");
        destinationZ = tag.func_74762_e("destinationZ");
        destinationDimensionID = tag.func_74762_e("destinationDimensionID");
        isLinked = tag.func_74767_n("isLinked");
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound tag) {
        super.func_189515_b(tag);
        tag.func_74768_a("destinationX", destinationX);
        tag.func_74768_a("destinationY", destinationY);
        tag.func_74768_a("destinationZ", destinationZ);
        tag.func_74768_a("destinationDimensionID", destinationDimensionID);
        tag.func_74757_a("isLinked", isLinked);
        return tag;
    }

    @Override
    public void setRedstonePowered(boolean isRedstonePowered) {
        super.setRedstonePowered(isRedstonePowered);
        // Acts whenever called with true while linked, in a world and on the server; the
        // neighbour-change handler calls it only when the state flips from unpowered to powered.
        if (isRedstonePowered && isLinked && func_145830_o() && !func_145831_w().field_72995_K) { // Enable teleport
            MinecraftServer server = FMLCommonHandler.instance().getMinecraftServerInstance();
            WorldServer world = server.func_71218_a(destinationDimensionID);
            // An unavailable destination world leaves the link untouched and teleports nothing.
            if (world != null) {
                Block block = world.func_180495_p(new BlockPos(destinationX, destinationY, destinationZ)).func_177230_c();
                // Passes when the found block's class equals blockClass or is a subclass of it.
                if (block != null && blockClass.isAssignableFrom(block.getClass())) { // Still exist
                    teleport();
                } else { // Unlink
                    // Resets the link to dimension 0 at (0, 0, 0) with isLinked false, so later
                    // power does nothing until the block is relinked.
                    destinationDimensionID = 0;
                    destinationX = 0;
                    destinationY = 0;
                    destinationZ = 0;
                    isLinked = false;
                }
            }
        }
    }

    /**
     * Called only from setRedstonePowered, after the destination block has been confirmed.
     */
    protected abstract void teleport();

    @Override
    public void onBlockDestroyed() {
        if (isLinked && !func_145831_w().field_72995_K) {
            WorldServer world = DimensionManager.getWorld(destinationDimensionID);
            if (world != null) {
                // Chunk coordinates are block coordinates shifted right by 4, so x 37 lies in
                // chunk 2 and x -1 in chunk -1.
                world.func_72863_F().func_186028_c(destinationX >> 4, destinationZ >> 4); // Make sure the destination chunk is loaded
                Block block = world.func_180495_p(new BlockPos(destinationX, destinationY, destinationZ)).func_177230_c();
                if (block != null && blockClass.isAssignableFrom(block.getClass())) { // Still exist
                    // Only the partner's stored link is cleared; this tile is being destroyed, so
                    // its own fields are left as they are.
                    TileEntityTeleporterBase tileEntity = (TileEntityTeleporterBase) world.func_175625_s(new BlockPos(destinationX, destinationY, destinationZ));
                    if (tileEntity != null) {
                        tileEntity.setLinked(false);
                        tileEntity.setDestinationX(0);
                        tileEntity.setDestinationY(0);
                        tileEntity.setDestinationZ(0);
                        tileEntity.setDestinationDimensionID(0);
                    }
                }
            }
        }
    }

    public boolean isLinked() {
        return isLinked;
    }

    public void setLinked(boolean linked) {
        isLinked = linked;
    }

    public int getDestinationX() {
        return destinationX;
    }

    public void setDestinationX(int destinationX) {
        this.destinationX = destinationX;
    }

    public int getDestinationY() {
        return destinationY;
    }

    public void setDestinationY(int destinationY) {
        this.destinationY = destinationY;
    }

    public int getDestinationZ() {
        return destinationZ;
    }

    public void setDestinationZ(int destinationZ) {
        this.destinationZ = destinationZ;
    }

    public int getDestinationDimensionID() {
        return destinationDimensionID;
    }

    public void setDestinationDimensionID(int destinationDimensionID) {
        this.destinationDimensionID = destinationDimensionID;
    }

}
