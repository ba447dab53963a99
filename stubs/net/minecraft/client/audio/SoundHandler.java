// Stand-in for Minecraft's SoundHandler: keeps what was played; there is no speaker.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;

public class SoundHandler {
    public final List<ISound> playedSounds = new ArrayList<ISound>();

    public void func_147682_a(ISound sound) {
        playedSounds.add(sound);
    }
}
