/*
 * Carries a text string, a block position, a type value and a receive flag; the text is written
 * first as an int count of 16-bit chars, and then the three coordinates, the type and the flag
 * follow as four ints and a boolean.
 */
package de.solvitia.teleporters.network;

import io.netty.buffer.ByteBuf;

public class PacketNetworkIDChangeClient implements ITeleportersPacket {
    public String text;
    public int x;
    public int y;
    public int z;
    public int type;
    public boolean canReceive;

    public PacketNetworkIDChangeClient() {
    }

    public PacketNetworkIDChangeClient(String text, int x, int y, int z, int type, boolean canReceive) {
        this.text = text;
        this.x = x;
        this.y = y;
        this.z = z;
        this.type = type;
        this.canReceive = canReceive;
    }

    @Override
    public void readData(ByteBuf data) {
        int numChars=data.readInt();
        // The count is checked against all remaining bytes at two per char, so a negative or
        // oversized prefix fails here instead of allocating a huge array or reading past the
        // buffer.
        if (numChars < 0 || numChars > data.readableBytes() / 2) {
            throw new IndexOutOfBoundsException("Invalid text length: " + numChars);
        }
        char[] chars = new char[numChars];
        for(int i=0;i<numChars;i++){
            chars[i]=data.readChar();
        }
        this.text=String.copyValueOf(chars);
        this.x=data.readInt();
        this.y=data.readInt();
        this.z=data.readInt();
        this.type=data.readInt();
        this.canReceive = data.readBoolean();
    }

    @Override
    public void writeData(ByteBuf data) {
        // text must be non-null; an empty text writes only the zero count before the fixed fields.
        char[] chars=text.toCharArray();
        data.writeInt(chars.length);
        for (char aChar : chars) {
            data.writeChar(aChar);
        }
        data.writeInt(x);
        data.writeInt(y);
        data.writeInt(z);
        data.writeInt(type);
        data.writeBoolean(canReceive);
    }

    @Override
    public int getID() {
        return 7;
    }
}
