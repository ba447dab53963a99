// Stand-in for Minecraft's TileEntityChest: 27 slots of items, saved with the tile.
package net.minecraft.tileentity;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class TileEntityChest extends TileEntity {
    private final ItemStack[] chestContents = new ItemStack[27];

    public TileEntityChest() {
        java.util.Arrays.fill(chestContents, ItemStack.field_190927_a);
    }

    public ItemStack func_70301_a(int index) {
        return chestContents[index];
    }

    public void func_70299_a(int index, ItemStack stack) {
        chestContents[index] = stack;
    }

    @Override
    public void func_145839_a(NBTTagCompound tag) {
        super.func_145839_a(tag);
        for (int i = 0; i < chestContents.length; i++) {
            chestContents[i] = tag.func_74764_b("Slot" + i) ? new ItemStack(tag.func_74775_l("Slot" + i)) : ItemStack.field_190927_a;
        }
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound tag) {
        super.func_189515_b(tag);
        for (int i = 0; i < chestContents.length; i++) {
            // Each filled slot goes under its own SlotN key; Minecraft writes one Items list with
            // a Slot byte per entry.
            if (!chestContents[i].func_190926_b()) tag.func_74782_a("Slot" + i, chestContents[i].func_77955_b(new NBTTagCompound()));
        }
        return tag;
    }
}
