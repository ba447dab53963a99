// Stand-in for Forge's InvWrapper: an IItemHandler over an IInventory, within the inventory's
// stack limit and the item's.
package net.minecraftforge.items.wrapper;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraftforge.items.IItemHandler;

/**
 * Adapts an IInventory to slot-based insert and extract, capping each slot by both stack limits.
 */
public class InvWrapper implements IItemHandler {
    private final IInventory inv;

    public InvWrapper(IInventory inv) {
        this.inv = inv;
    }

    @Override
    public int getSlots() {
        return inv.func_70302_i_();
    }

    @Override
    public ItemStack getStackInSlot(int slot) {
        return inv.func_70301_a(slot);
    }

    @Override
    public ItemStack insertItem(int slot, ItemStack stack, boolean simulate) {
        if (stack.func_190926_b()) return ItemStack.field_190927_a;
        ItemStack existing = inv.func_70301_a(slot);
        int limit = Math.min(inv.func_70297_j_(), stack.func_77976_d());
        if (!existing.func_190926_b()) {
            // Merges on item and damage alone; Forge's InvWrapper also requires equal NBT tags.
            if (existing.func_77973_b() != stack.func_77973_b() || existing.func_77952_i() != stack.func_77952_i()) return stack;
            limit -= existing.func_190916_E();
        } else if (!inv.func_94041_b(slot, stack)) {
            return stack;
        }
        int accepted = Math.max(0, Math.min(limit, stack.func_190916_E()));
        if (accepted == 0) return stack;
        if (!simulate) {
            ItemStack inserted = stack.func_77946_l();
            inserted.func_190920_e(existing.func_190916_E() + accepted);
            // Unlike Forge's InvWrapper, nothing marks the inventory dirty after this write.
            inv.func_70299_a(slot, inserted);
        }
        if (accepted == stack.func_190916_E()) return ItemStack.field_190927_a;
        ItemStack rest = stack.func_77946_l();
        rest.func_190920_e(stack.func_190916_E() - accepted);
        return rest;
    }

    @Override
    public ItemStack extractItem(int slot, int amount, boolean simulate) {
        ItemStack existing = inv.func_70301_a(slot);
        if (amount <= 0 || existing.func_190926_b()) return ItemStack.field_190927_a;
        if (simulate) {
            ItemStack copy = existing.func_77946_l();
            copy.func_190920_e(Math.min(amount, existing.func_190916_E()));
            return copy;
        }
        return inv.func_70298_a(slot, Math.min(amount, existing.func_190916_E()));
    }
}
