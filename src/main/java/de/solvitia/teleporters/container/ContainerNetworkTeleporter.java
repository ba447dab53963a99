package de.solvitia.teleporters.container;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * Holds only the player inventory: three rows of nine and the hotbar below them, under the panel
 * that the screens draw 20 pixels down.
 */
public class ContainerNetworkTeleporter extends Container {

    public ContainerNetworkTeleporter(InventoryPlayer inventoryPlayer) {
        for (int row = 0; row < 3; row++) {
            for (int column = 0; column < 9; column++) {
                func_75146_a(new Slot(inventoryPlayer, column + row * 9 + 9, 8 + column * 18, 104 + row * 18));
            }
        }
        for (int column = 0; column < 9; column++) {
            func_75146_a(new Slot(inventoryPlayer, column, 8 + column * 18, 162));
        }
    }

    @Override
    public boolean func_75145_c(EntityPlayer player) {
        return true;
    }

    /**
     * Shift-click moves nothing.
     */
    @Override
    public ItemStack func_82846_b(EntityPlayer player, int index) {
        return ItemStack.field_190927_a;
    }
}
