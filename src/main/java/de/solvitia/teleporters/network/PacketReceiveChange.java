/*
 * Carries a block position, a dimension and a receive flag as one packet with ID 9. writeData and
 * readData handle the fields in the same order (x, y, z, dimensionID, canReceive), so a buffer
 * written on one side reads back field for field on the other. Reordering either method alone
 * would shift every later field.
 */
package de.solvitia.teleporters.network;

import io.netty.buffer.ByteBuf;

/**
 * Four ints then the receive flag as one byte: 17 bytes.
 */
public class PacketReceiveChange implements ITeleportersPacket {
    public int x;
    public int y;
    public int z;
    public int dimensionID;
    public boolean canReceive;

    public PacketReceiveChange() {
    }

    public PacketReceiveChange(int x, int y, int z, int dimensionID, boolean canReceive) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.dimensionID = dimensionID;
        this.canReceive = canReceive;
    }

    @Override
    public void readData(ByteBuf data) {
        x = data.readInt();
        y = data.readInt();
        z = data.readInt();
        dimensionID = data.readInt();
        canReceive = data.readBoolean();
    }

    @Override
    public void writeData(ByteBuf data) {
        data.writeInt(x);
        data.writeInt(y);
        data.writeInt(z);
        data.writeInt(dimensionID);
        data.writeBoolean(canReceive);
    }

    @Override
    public int getID() {
        return 9;
    }
}
