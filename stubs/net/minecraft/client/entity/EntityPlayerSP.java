// Stand-in for Minecraft's EntityPlayerSP: the client's player.
package net.minecraft.client.entity;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer {

    public EntityPlayerSP(World world) {
        super(world);
    }

    /**
     * Unlike Minecraft's, sends no close packet and leaves the open container null.
     */
    public void func_71053_j() {
        field_71071_by.func_70437_b(net.minecraft.item.ItemStack.field_190927_a);
        Minecraft.func_71410_x().func_147108_a(null);
        field_71070_bA = null;
    }
}
