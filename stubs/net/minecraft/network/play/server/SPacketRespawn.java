// Stand-in for Minecraft's SPacketRespawn: tells a client it now is in another dimension.
package net.minecraft.network.play.server;

import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.world.EnumDifficulty;
import net.minecraft.world.GameType;
import net.minecraft.world.WorldType;

public class SPacketRespawn implements Packet<INetHandler> {
    public final int dimensionID;
    public final EnumDifficulty difficulty;
    public final WorldType worldType;
    public final GameType gameType;

    public SPacketRespawn(int dimensionID, EnumDifficulty difficulty, WorldType worldType, GameType gameType) {
        this.dimensionID = dimensionID;
        this.difficulty = difficulty;
        this.worldType = worldType;
        // Only holds the values; it cannot be read, written or processed like Minecraft's packet.
        this.gameType = gameType;
    }
}
