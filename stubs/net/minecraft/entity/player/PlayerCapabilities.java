// Stand-in for Minecraft's PlayerCapabilities: what a player may do.
package net.minecraft.entity.player;

public class PlayerCapabilities {
}
