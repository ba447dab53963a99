// Stand-in for Minecraft's EntityLivingBase: held items and potion effects.
package net.minecraft.entity;

import java.util.ArrayList;
import java.util.Collection;

import net.minecraft.item.ItemStack;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
    private final Collection<PotionEffect> activePotionEffects = new ArrayList<PotionEffect>();

    public EntityLivingBase(World world) {
        super(world);
    }

    public ItemStack func_184586_b(EnumHand hand) {
        return hand == EnumHand.MAIN_HAND ? func_184614_ca() : func_184592_cb();
    }

    /**
     * Always empty unless overridden; Minecraft's reads the main-hand equipment slot.
     */
    public ItemStack func_184614_ca() {
        return ItemStack.field_190927_a;
    }

    public ItemStack func_184592_cb() {
        return ItemStack.field_190927_a;
    }

    public void func_70634_a(double x, double y, double z) {
        func_70012_b(x, y, z, field_70177_z, field_70125_A);
    }

    public Collection<PotionEffect> func_70651_bq() {
        return activePotionEffects;
    }
}
