/*
 * Serializes a block position, a mode value, a slot and a list flag as five ints plus one boolean,
 * 21 bytes in all.
 */
package de.solvitia.teleporters.network;

import io.netty.buffer.ByteBuf;

public class PacketModeChange implements ITeleportersPacket {
    public int x;
    public int y;
    public int z;
    public int slot;
    public int newMode;
    public boolean list;

    public PacketModeChange() {
    }

    /**
     * Arguments take newMode before slot, the same order used on the wire, even though the fields
     * are declared with slot first.
     */
    public PacketModeChange(int x, int y, int z, int newMode, int slot, boolean list) {
        this.x = x;
        this.y = y;
        this.z = z;
        this.newMode = newMode;
        this.slot = slot;
        this.list = list;
    }

    @Override
    public void readData(ByteBuf data) {
        this.x = data.readInt();
        this.y = data.readInt();
        this.z = data.readInt();
        this.newMode = data.readInt();
        this.slot = data.readInt();
        this.list = data.readBoolean();
    }

    @Override
    public void writeData(ByteBuf data) {
        data.writeInt(x);
        data.writeInt(y);
        data.writeInt(z);
        data.writeInt(newMode);
        data.writeInt(slot);
        data.writeBoolean(list);
    }

    @Override
    public int getID() {
        // ID 3 matches this class's registered handler index.
        return 3;
    }
}
