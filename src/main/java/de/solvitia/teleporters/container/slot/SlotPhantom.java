/*
 * A Slot subclass whose three overrides each return a constant: false from func_82869_a and from
 * func_75214_a, whatever player or stack is passed, and 1 from func_75219_a. The constructor hands
 * its arguments to Slot unchanged.
 */
package de.solvitia.teleporters.container.slot;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

public class SlotPhantom extends Slot {
    public SlotPhantom(final IInventory inventory, final int index,
            final int xPosition, final int yPosition) {
        super(inventory, index, xPosition, yPosition);
    }

    @Override
    public boolean func_82869_a(final EntityPlayer player) {
        return false;
    }

    @Override
    public boolean func_75214_a(final ItemStack stack) {
        return false;
    }

    @Override
    public int func_75219_a() {
        return 1;
    }
}
