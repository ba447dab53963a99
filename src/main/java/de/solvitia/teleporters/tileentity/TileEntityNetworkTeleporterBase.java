/*
 * Holds the network membership used by the network teleporters: a network ID, a flag for whether
 * the tile has a network at all, and a text value. All three are written to and read from NBT
 * under "networkID", "hasNetwork" and "text". The teleporter subclasses check hasNetwork() before
 * each lookup by getNetworkID().
 */
package de.solvitia.teleporters.tileentity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;

public class TileEntityNetworkTeleporterBase extends TileEntity {

    private int networkID;
    /**
     * Separate from networkID. While it is false, the subclasses ignore the ID, whatever its
     * value.
     */
    private boolean hasNetwork;
    private String text = "";

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        networkID = tag.func_74762_e("networkID");
        hasNetwork = tag.func_74767_n("hasNetwork");
        text = tag.func_74779_i("text");
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound tag) {
        super.func_189515_b(tag);
        tag.func_74768_a("networkID", networkID);
        tag.func_74757_a("hasNetwork", hasNetwork);
        tag.func_74778_a("text", text);
        return tag;
    }

    public int getNetworkID() {
        return networkID;
    }

    public void setNetworkID(int networkID) {
        this.networkID = networkID;
    }

    public boolean hasNetwork() {
        return hasNetwork;
    }

    public void setHasNetwork(boolean hasNetwork) {
        this.hasNetwork = hasNetwork;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

}
