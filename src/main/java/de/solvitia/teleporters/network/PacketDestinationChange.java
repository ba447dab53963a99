package de.solvitia.teleporters.network;

import io.netty.buffer.ByteBuf;

/**
 * Selects a destination of the manager in the given inventory slot: x, y, z, dimensionID and slot
 * as ints, then the name as a count followed by its chars.
 */
public class PacketDestinationChange implements ITeleportersPacket {
    public int x;
    public int y;
    public int z;
    public int dimensionID;
    public int slot;
    public String newName;

    public PacketDestinationChange() {
    }

    public PacketDestinationChange(int x, int y, int z, int dimensionID, int slot, String newName) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.dimensionID = dimensionID;
        this.slot = slot;
        this.newName = newName;
    }

    @Override
    public void readData(ByteBuf data) {
        x = data.readInt();
        y = data.readInt();
        z = data.readInt();
        dimensionID = data.readInt();
        slot = data.readInt();
        int nameSize = data.readInt();
        // Two bytes per char, so a count above half the remaining bytes cannot be satisfied.
        if (nameSize < 0 || nameSize > data.readableBytes() / 2) {
            throw new IndexOutOfBoundsException("Invalid name length: " + nameSize);
        }
        char[] name = new char[nameSize];
        for (int i = 0; i < nameSize; i++) {
            name[i] = data.readChar();
        }
        newName = String.copyValueOf(name);
    }

    @Override
    public void writeData(ByteBuf data) {
        data.writeInt(x);
        data.writeInt(y);
        data.writeInt(z);
        data.writeInt(dimensionID);
        data.writeInt(slot);
        char[] name = newName.toCharArray();
        data.writeInt(name.length);
        for (char aChar : name) {
            data.writeChar(aChar);
        }
    }

    @Override
    public int getID() {
        return 0;
    }
}
