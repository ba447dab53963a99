// Stand-in for Minecraft's ISound: a sound to play.
package net.minecraft.client.audio;

public interface ISound {
}
