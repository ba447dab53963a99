// Stand-in for Minecraft's PositionedSoundRecord: a sound event at a pitch.
package net.minecraft.client.audio;

import net.minecraft.util.SoundEvent;

/**
 * Keeps only the sound and pitch, unlike Minecraft's.
 */
public class PositionedSoundRecord implements ISound {
    private final SoundEvent sound;
    private final float pitch;

    private PositionedSoundRecord(SoundEvent sound, float pitch) {
        this.sound = sound;
        this.pitch = pitch;
    }

    public static PositionedSoundRecord func_184371_a(SoundEvent sound, float pitch) {
        return new PositionedSoundRecord(sound, pitch);
    }
}
