// Stand-in for Minecraft's SPacketPlayerAbilities: sends a player's abilities.
package net.minecraft.network.play.server;

import net.minecraft.entity.player.PlayerCapabilities;
import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;

public class SPacketPlayerAbilities implements Packet<INetHandler> {
    public final PlayerCapabilities capabilities;

    public SPacketPlayerAbilities(PlayerCapabilities capabilities) {
        // Keeps the live object; Minecraft copies its flags.
        this.capabilities = capabilities;
    }
}
