// Stand-in for Minecraft's SPacketEntityEffect: sends an entity's potion effect.
package net.minecraft.network.play.server;

import net.minecraft.network.INetHandler;
import net.minecraft.network.Packet;
import net.minecraft.potion.PotionEffect;

public class SPacketEntityEffect implements Packet<INetHandler> {
    public final int entityId;
    public final PotionEffect effect;

    public SPacketEntityEffect(int entityId, PotionEffect effect) {
        this.entityId = entityId;
        // Keeps the effect itself, where Minecraft copies out its values.
        this.effect = effect;
    }
}
