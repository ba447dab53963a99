// Stand-in for Minecraft's Container: the slots of an open screen and its listeners. A plain click
// picks a stack up onto the mouse or puts the mouse's stack down; items are not synced by the
// stand-in, window properties go through the listeners.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

public abstract class Container {
    public List<Slot> field_75151_b = new ArrayList<Slot>();
    protected List<IContainerListener> field_75149_d = new ArrayList<IContainerListener>();

    protected Slot func_75146_a(Slot slot) {
        slot.field_75222_d = field_75151_b.size();
        field_75151_b.add(slot);
        return slot;
    }

    public abstract boolean func_75145_c(EntityPlayer player);

    public ItemStack func_82846_b(EntityPlayer player, int index) {
        return ItemStack.field_190927_a;
    }

    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickType, EntityPlayer player) {
        // Only plain PICKUP of whole stacks onto or off an empty side; Minecraft's also halves,
        // merges and swaps.
        if (slotId < 0 || clickType != ClickType.PICKUP) return ItemStack.field_190927_a;
        Slot slot = field_75151_b.get(slotId);
        InventoryPlayer inventory = player.field_71071_by;
        ItemStack held = inventory.func_70445_o();
        ItemStack inSlot = slot.func_75211_c();
        if (held.func_190926_b() && !inSlot.func_190926_b() && slot.func_82869_a(player)) {
            inventory.func_70437_b(inSlot);
            slot.func_75215_d(ItemStack.field_190927_a);
        } else if (!held.func_190926_b() && inSlot.func_190926_b() && slot.func_75214_a(held)) {
            slot.func_75215_d(held);
            inventory.func_70437_b(ItemStack.field_190927_a);
        }
        return inSlot;
    }

    public void func_75142_b() {
    }

    public void func_75137_b(int id, int value) {
    }

    public void func_75132_a(IContainerListener listener) {
        if (!field_75149_d.contains(listener)) field_75149_d.add(listener);
        func_75142_b();
    }
}
