package de.solvitia.teleporters.network;

import io.netty.buffer.ByteBuf;

/**
 * Asks the server to notify the six neighbours of the block at x, y, z in the given dimension.
 */
public class PacketUpdate implements ITeleportersPacket {
    public int x;
    public int y;
    public int z;
    public int dimensionID;

    public PacketUpdate() {
    }

    public PacketUpdate(int x, int y, int z, int dimensionID) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.dimensionID = dimensionID;
    }

    /**
     * Reads the same four ints, in the order writeData writes them: 16 bytes, with no trailing
     * flag.
     */
    @Override
    public void readData(ByteBuf data) {
        x = data.readInt();
        y = data.readInt();
        z = data.readInt();
        dimensionID = data.readInt();
    }

    @Override
    public void writeData(ByteBuf data) {
        data.writeInt(x);
        data.writeInt(y);
        data.writeInt(z);
        data.writeInt(dimensionID);
    }

    @Override
    public int getID() {
        // This ID must stay distinct from PacketReceiveChange's 9.
        return 8;
    }
}
