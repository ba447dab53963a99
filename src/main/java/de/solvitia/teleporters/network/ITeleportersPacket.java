/*
 * Contract for network messages: matching byte read/write plus a numeric ID.
 */
package de.solvitia.teleporters.network;

import io.netty.buffer.ByteBuf;

public interface ITeleportersPacket {

    void readData(ByteBuf data);

    void writeData(ByteBuf data);

    int getID();

}
