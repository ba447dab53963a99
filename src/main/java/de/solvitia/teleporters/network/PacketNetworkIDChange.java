package de.solvitia.teleporters.network;

import io.netty.buffer.ByteBuf;

/**
 * Sets a network teleporter's frequency text on the server. Like PacketNetworkIDChangeClient, the
 * text comes first, then x, y, z, dimensionID and type.
 */
public class PacketNetworkIDChange implements ITeleportersPacket {
    public String text;
    public int x;
    public int y;
    public int z;
    public int dimensionID;
    public int type;

    public PacketNetworkIDChange() {
    }

    public PacketNetworkIDChange(String text, int x, int y, int z, int dimensionID, int type) {
        this.text = text;
        this.x = x;
        this.y = y;
        this.z = z;
        this.dimensionID = dimensionID;
        this.type = type;
    }

    @Override
    public void readData(ByteBuf data) {
        int numChars = data.readInt();
        if (numChars < 0 || numChars > data.readableBytes() / 2) {
            throw new IndexOutOfBoundsException("Invalid text length: " + numChars);
        }
        char[] chars = new char[numChars];
        for (int i = 0; i < numChars; i++) {
            chars[i] = data.readChar();
        }
        text = String.copyValueOf(chars);
        x = data.readInt();
        y = data.readInt();
        z = data.readInt();
        dimensionID = data.readInt();
        type = data.readInt();
    }

    @Override
    public void writeData(ByteBuf data) {
        char[] chars = text.toCharArray();
        data.writeInt(chars.length);
        for (char aChar : chars) {
            data.writeChar(aChar);
        }
        data.writeInt(x);
        data.writeInt(y);
        data.writeInt(z);
        data.writeInt(dimensionID);
        data.writeInt(type);
    }

    @Override
    public int getID() {
        return 6;
    }
}
