/*
 * Sends a slot, a tag ID and a string; the string goes as an int length followed by one 16-bit
 * char per UTF-16 unit, so "Hi" takes 4+4+4+2+2 = 16 bytes.
 */
package de.solvitia.teleporters.network;

import io.netty.buffer.ByteBuf;

public class PacketNameUpdate implements ITeleportersPacket {

    public String newName;
    public int slot;
    public int tagID;

    public PacketNameUpdate() {}

    public PacketNameUpdate(int slot, int tagID, String newName) {
        this.slot = slot;
        this.tagID = tagID;
        this.newName = newName;
    }


    @Override
    public void readData(ByteBuf data) {
        slot = data.readInt();
        tagID = data.readInt();
        int nameSize = data.readInt();
        // Each char needs two bytes, so a buffer with 9 bytes left admits at most 4 chars;
        // negative or larger counts are rejected before the array is allocated.
        if (nameSize < 0 || nameSize > data.readableBytes() / 2) {
            throw new IndexOutOfBoundsException("Invalid name length: " + nameSize);
        }
        char[] name = new char[nameSize];

        for(int i = 0; i < nameSize; i++) {
            name[i] = data.readChar();
        }

        newName = String.copyValueOf(name);
    }

    @Override
    public void writeData(ByteBuf data) {
        data.writeInt(slot);
        data.writeInt(tagID);
        // newName must be non-null here; an empty name writes just the zero length.
        char[] name = newName.toCharArray();
        data.writeInt(name.length);

        for(int i = 0; i < name.length; i++) {
            data.writeChar(name[i]);
        }
    }

    @Override
    public int getID() {
        return 1;
    }
}
