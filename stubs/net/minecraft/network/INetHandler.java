// Stand-in for Minecraft's INetHandler: one end of a player's connection.
package net.minecraft.network;

/**
 * Minecraft's declares a disconnect hook; this one declares nothing.
 */
public interface INetHandler {
}
