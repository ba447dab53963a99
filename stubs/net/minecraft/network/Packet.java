// Stand-in for Minecraft's Packet: a vanilla packet for a net handler.
package net.minecraft.network;

/**
 * Minecraft's also declares reading, writing and processing; this stub declares none.
 */
public interface Packet<T extends INetHandler> {
}
