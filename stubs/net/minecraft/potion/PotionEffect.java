// Stand-in for Minecraft's PotionEffect: an effect on a living entity.
package net.minecraft.potion;

/**
 * Carries no potion, duration or amplifier, unlike Minecraft's.
 */
public class PotionEffect {
}
