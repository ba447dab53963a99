/*
 * Serializes a teleporter position with its dimension ID, a destination position with its
 * dimension ID and a linked flag: eight 4-byte ints followed by one boolean byte, 33 bytes per
 * message. Its wire form matches PacketTeleporterLink, so the handler index, 4 here versus 5, is
 * the only thing that distinguishes them.
 */
package de.solvitia.teleporters.network;

import io.netty.buffer.ByteBuf;

public class PacketTeleporterUpdate implements ITeleportersPacket {
    public int x;
    public int y;
    public int z;
    public int dimensionID;

    public int destinationX;
    public int destinationY;
    public int destinationZ;
    public int destinationDimensionID;

    public boolean isLinked;

    public PacketTeleporterUpdate() {
    }

    public PacketTeleporterUpdate(int x, int y, int z, int dimensionID, int destinationX, int destinationY, int destinationZ, int destinationDimensionID, boolean isLinked) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.dimensionID = dimensionID;
        this.destinationX = destinationX;
        this.destinationY = destinationY;
        this.destinationZ = destinationZ;
        this.destinationDimensionID = destinationDimensionID;
        this.isLinked = isLinked;
    }

    @Override
    public void readData(ByteBuf data) {
        // readData must consume fields in exactly writeData's order; because all the ints have the
        // same width, swapping any two would silently exchange their values on the receiver.
        x = data.readInt();
        y = data.readInt();
        z = data.readInt();
        dimensionID = data.readInt();
        destinationX = data.readInt();
        destinationY = data.readInt();
        destinationZ = data.readInt();
        destinationDimensionID = data.readInt();
        isLinked = data.readBoolean();
    }

    @Override
    public void writeData(ByteBuf data) {
        data.writeInt(x);
        data.writeInt(y);
        data.writeInt(z);
        data.writeInt(dimensionID);
        data.writeInt(destinationX);
        data.writeInt(destinationY);
        data.writeInt(destinationZ);
        data.writeInt(destinationDimensionID);
        data.writeBoolean(isLinked);
    }

    @Override
    public int getID() {
        // Returns 4, the index registered for this class in the handler.
        return 4;
    }
}
