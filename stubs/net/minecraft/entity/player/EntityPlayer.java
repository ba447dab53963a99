// Stand-in for Minecraft's EntityPlayer (with Forge's openGui): inventory, open container,
// experience and the chat messages it was sent.
package net.minecraft.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public abstract class EntityPlayer extends EntityLivingBase {
    public InventoryPlayer field_71071_by = new InventoryPlayer(this);
    public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();
    /**
     * Starts null; Minecraft's player starts with its own inventory container.
     */
    public Container field_71070_bA;
    public int field_71068_ca;
    public final List<ITextComponent> receivedMessages = new ArrayList<ITextComponent>();

    public EntityPlayer(World world) {
        super(world);
    }

    @Override
    public ItemStack func_184614_ca() {
        return field_71071_by.func_70301_a(field_71071_by.field_70461_c);
    }

    @Override
    public ItemStack func_184592_cb() {
        return field_71071_by.offHandStack;
    }

    @Override
    public void func_145747_a(ITextComponent component) {
        receivedMessages.add(component);
    }

    public void func_82242_a(int levels) {
        // Levels can go below zero here; Minecraft's stops at zero.
        field_71068_ca += levels;
    }

    public void openGui(Object mod, int modGuiId, World world, int x, int y, int z) {
        NetworkRegistry.INSTANCE.openGui(this, mod, modGuiId, world, x, y, z);
    }
}
