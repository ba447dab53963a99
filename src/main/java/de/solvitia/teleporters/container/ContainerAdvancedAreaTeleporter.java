package de.solvitia.teleporters.container;

import de.solvitia.teleporters.container.slot.SlotPhantom;
import de.solvitia.teleporters.tileentity.TileEntityAdvancedAreaTeleporter;

import java.util.Arrays;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;

/**
 * The player inventory plus nine phantom slots over the filter list, one above each metadata
 * button. Window properties 0 to 8 carry the tile's per-slot modes and 9 its list mode, so the
 * client tile follows the server tile.
 */
public class ContainerAdvancedAreaTeleporter extends ContainerNetworkTeleporter {

    private TileEntityAdvancedAreaTeleporter tileEntity;
    /**
     * Last values sent; -1 makes the first check send every value.
     */
    private int[] lastModes = new int[9];
    private int lastMode = -1;

    public ContainerAdvancedAreaTeleporter(InventoryPlayer inventoryPlayer, TileEntityAdvancedAreaTeleporter tileEntity) {
        super(inventoryPlayer);
        this.tileEntity = tileEntity;
        for (int i = 0; i < 9; i++) {
            func_75146_a(new SlotPhantom(tileEntity, i, 8 + i * 18, 41));
        }
        Arrays.fill(lastModes, -1);
    }

    /**
     * A phantom slot takes a one-item copy of the stack on the mouse, which keeps its stack, or
     * is emptied by a click with an empty mouse.
     */
    @Override
    public ItemStack func_184996_a(int slotId, int dragType, ClickType clickType, EntityPlayer player) {
        Slot slot = slotId < 0 ? null : field_75151_b.get(slotId);
        if (!(slot instanceof SlotPhantom)) {
            return super.func_184996_a(slotId, dragType, clickType, player);
        }
        ItemStack held = player.field_71071_by.func_70445_o();
        if (held.func_190926_b()) {
            slot.func_75215_d(ItemStack.field_190927_a);
        } else {
            ItemStack copy = held.func_77946_l();
            copy.func_190920_e(1);
            slot.func_75215_d(copy);
        }
        return ItemStack.field_190927_a;
    }

    @Override
    public void func_75142_b() {
        super.func_75142_b();
        for (int i = 0; i < lastModes.length; i++) {
            if (lastModes[i] != tileEntity.getModes()[i]) {
                lastModes[i] = tileEntity.getModes()[i];
                sendToListeners(i, lastModes[i]);
            }
        }
        if (lastMode != tileEntity.getMode()) {
            lastMode = tileEntity.getMode();
            sendToListeners(9, lastMode);
        }
    }

    private void sendToListeners(int id, int value) {
        for (IContainerListener listener : field_75149_d) {
            listener.func_71112_a(this, id, value);
        }
    }

    @Override
    public void func_75137_b(int id, int value) {
        if (id < 9) {
            tileEntity.getModes()[id] = value;
        } else {
            tileEntity.setMode(value);
        }
    }
}
