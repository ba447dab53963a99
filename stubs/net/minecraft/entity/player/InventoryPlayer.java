// Stand-in for Minecraft's InventoryPlayer: 36 slots (hotbar first), the off hand, the selected
// hotbar slot and the stack held on the mouse.
package net.minecraft.entity.player;

import java.util.Arrays;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
    public final EntityPlayer field_70458_d;
    public int field_70461_c;
    public ItemStack offHandStack = ItemStack.field_190927_a;
    private final ItemStack[] mainInventory = new ItemStack[36];
    private ItemStack itemStack = ItemStack.field_190927_a;

    public InventoryPlayer(EntityPlayer player) {
        this.field_70458_d = player;
        Arrays.fill(mainInventory, ItemStack.field_190927_a);
    }

    public ItemStack func_70445_o() {
        return itemStack;
    }

    public void func_70437_b(ItemStack stack) {
        this.itemStack = stack;
    }

    @Override
    public int func_70302_i_() {
        // Counts only the 36 main slots, where Minecraft's counts 41 with armor and off hand.
        return mainInventory.length;
    }

    @Override
    public ItemStack func_70301_a(int index) {
        // Throws past index 35; Minecraft's gives an empty stack past its last slot.
        return mainInventory[index];
    }

    @Override
    public ItemStack func_70298_a(int index, int count) {
        ItemStack stack = mainInventory[index].func_77979_a(count);
        if (mainInventory[index].func_190926_b()) mainInventory[index] = ItemStack.field_190927_a;
        return stack;
    }

    @Override
    public void func_70299_a(int index, ItemStack stack) {
        mainInventory[index] = stack;
    }

    @Override
    public ItemStack func_70304_b(int index) {
        ItemStack stack = mainInventory[index];
        mainInventory[index] = ItemStack.field_190927_a;
        return stack;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return player == field_70458_d;
    }

    @Override
    public boolean func_94041_b(int index, ItemStack stack) {
        return true;
    }

    @Override
    public void func_174889_b(EntityPlayer player) {
    }

    @Override
    public void func_174886_c(EntityPlayer player) {
    }

    @Override
    public int func_174887_a_(int id) {
        return 0;
    }

    @Override
    public void func_174885_b(int id, int value) {
    }

    @Override
    public int func_174890_g() {
        return 0;
    }

    @Override
    public void func_174888_l() {
        // Leaves the off hand, which Minecraft's also clears.
        Arrays.fill(mainInventory, ItemStack.field_190927_a);
    }

    @Override
    public boolean func_191420_l() {
        // Ignores the off hand, which Minecraft's also checks.
        for (ItemStack stack : mainInventory) {
            if (!stack.func_190926_b()) return false;
        }
        return true;
    }

    @Override
    public String func_70005_c_() {
        return "container.inventory";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }
}
