/*
 * Carries a slot index and a tag ID as two 4-byte ints, eight bytes in all, read back in the same
 * order they are written.
 */
package de.solvitia.teleporters.network;

import io.netty.buffer.ByteBuf;

public class PacketDestinationDelete implements ITeleportersPacket {

    public int slot;
    public int tagID;

    public PacketDestinationDelete() {}

    public PacketDestinationDelete(int slot, int tagID) {
        this.slot = slot;
        this.tagID = tagID;
    }

    @Override
    public void readData(ByteBuf data) {
        slot = data.readInt();
        tagID = data.readInt();
    }

    @Override
    public void writeData(ByteBuf data) {
        data.writeInt(slot);
        data.writeInt(tagID);
    }

    @Override
    public int getID() {
        // ID 2 matches the index the channel handler registers for this class.
        return 2;
    }
}
