/*
 * Shows the ItemNetwork for this tile's network ID as a one-slot IInventory, and also as a Forge
 * item handler through an InvWrapper around itself. Slot reads and writes go to the network's
 * single stack, so teleporters sharing an ID share one slot. Without a network, or when
 * NetworkHandler returns none, reads give ItemStack.field_190927_a and writes do nothing.
 */
package de.solvitia.teleporters.tileentity;

import de.solvitia.teleporters.handler.NetworkHandler;
import de.solvitia.teleporters.util.ItemNetwork;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraftforge.common.capabilities.Capability;
import net.minecraftforge.items.CapabilityItemHandler;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.items.wrapper.InvWrapper;

public class TileEntityItemTeleporter extends TileEntityNetworkTeleporterBase implements IInventory {

    /**
     * Wraps this inventory, so item handler calls reach the same network slot as the IInventory
     * methods.
     */
    private IItemHandler itemHandler = new InvWrapper(this);

    @Override
    public ItemStack func_70304_b(int i) {
        // Delegates to network.removeItemStack(), whatever the slot index i.
        if (hasNetwork()) {
            ItemNetwork network = NetworkHandler.getItemNetwork(getNetworkID());
            if (network != null) {
                return network.removeItemStack();
            } else {
                return ItemStack.field_190927_a;
            }
        }

        return ItemStack.field_190927_a;
    }

    @Override
    public void func_174889_b(EntityPlayer player) {
        // Not used.
    }

    @Override
    public void func_174886_c(EntityPlayer player) {
        // Not used.
    }

    @Override
    public int func_174887_a_(int id) {
        // Not used.
        return 0;
    }

    @Override
    public void func_174885_b(int id, int value) {
        // Not used.
    }

    @Override
    public int func_174890_g() {
        // Not used.
        return 0;
    }

    @Override
    public void func_174888_l() {
        // Clearing sets the network's stack to ItemStack.field_190927_a for every teleporter on
        // the ID.
        if (hasNetwork()) {
            ItemNetwork network = NetworkHandler.getItemNetwork(getNetworkID());
            if (network != null) {
                network.setItemStack(ItemStack.field_190927_a);
            }
        }
    }

    @Override
    public int func_70302_i_() {
        // There is always exactly one slot, and the other slot methods never check the index they
        // are given.
        return 1;
    }

    @Override
    public ItemStack func_70301_a(int i) {
        if (hasNetwork()) {
            ItemNetwork network = NetworkHandler.getItemNetwork(getNetworkID());
            if (network != null) {
                return network.getItemStack();
            } else {
                return ItemStack.field_190927_a;
            }
        }

        return ItemStack.field_190927_a;
    }

    @Override
    public ItemStack func_70298_a(int slot, int amount) {
        // A stored stack of 3 with amount 5 clears the slot and returns all 3. A stack of 10 with
        // amount 4 returns the result of func_77979_a(4), and clears the slot only if that result
        // has a count of 0.
        ItemStack stack = func_70301_a(slot);
        if (stack != null) {
            if (stack.func_190916_E() <= amount) {
                func_70299_a(slot, ItemStack.field_190927_a);
            } else {
                stack = stack.func_77979_a(amount);
                if (stack.func_190916_E() == 0) {
                    func_70299_a(slot, ItemStack.field_190927_a);
                }
            }
        }

        return stack;
    }

    @Override
    public void func_70299_a(int i, ItemStack itemStack) {
        if (hasNetwork()) {
            ItemNetwork network = NetworkHandler.getItemNetwork(getNetworkID());
            if (network != null) {
                network.setItemStack(itemStack);
                // The stack is handed to the network first, and its count is cut to
                // func_70297_j_() afterwards, e.g. 70 becomes 64. An empty stack is left as it is.
                if (!itemStack.func_190926_b() && itemStack.func_190916_E() > func_70297_j_()) {
                    itemStack.func_190920_e(func_70297_j_());
                }
            }
        }
    }

    @Override
    public String func_70005_c_() {
        return "";
    }

    @Override
    public boolean func_145818_k_() {
        return false;
    }

    @Override
    public int func_70297_j_() {
        return 64;
    }

    /**
     * Any player may use it, and every item is accepted for the slot.
     */
    @Override
    public boolean func_70300_a(EntityPlayer player) {
        return true;
    }

    @Override
    public boolean func_94041_b(int i, ItemStack itemStack) {
        return true;
    }

    @Override
    public <T> T getCapability(Capability<T> capability, EnumFacing facing) {
        // The item handler is returned for every facing, even without a network. Its calls then
        // reach the empty-slot paths above.
        if (capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY) return (T) itemHandler;
        return super.getCapability(capability, facing);
    }

    @Override
    public boolean hasCapability(Capability<?> capability, EnumFacing facing) {
        return capability == CapabilityItemHandler.ITEM_HANDLER_CAPABILITY || super.hasCapability(capability, facing);
    }

    @Override
    public boolean func_191420_l() {
        // With no network, or none registered for the ID, the inventory counts as empty.
        if(hasNetwork()) {
            ItemNetwork network = NetworkHandler.getItemNetwork(getNetworkID());
            if(network != null)
                return network.getItemStack().func_190926_b();
        }

        return true;
    }
}
