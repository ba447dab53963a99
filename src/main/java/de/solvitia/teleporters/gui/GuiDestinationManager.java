/*
 * Screen that lists the destinations stored in an item's NBT as GuiButtonDestination buttons laid
 * out in columns. The constructor reads the count from "destinations" and each "destination_i"
 * compound, but only when "destination_0" exists; otherwise buttons stays null and every loop
 * below does nothing. Each button's id equals its array index, so removeButton(id), which a button
 * calls after sending a delete, nulls that entry, and all loops skip null entries. The draw,
 * update, click and key handlers forward to each remaining button.
 */
package de.solvitia.teleporters.gui;

import de.solvitia.teleporters.container.ContainerDestinationManager;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.client.resources.I18n;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

public class GuiDestinationManager extends GuiContainer {

    /**
     * Handed to every button, which sends it in its change, delete and rename packets.
     */
    private int slot;
    private InventoryPlayer inventoryPlayer;
    private ItemStack currentEquippedItem;

    private NBTTagCompound[] tags;
    private GuiButtonDestination[] buttons;

    public GuiDestinationManager(final ItemStack currentEquippedItem,
            final InventoryPlayer inventoryPlayer, final int slot) {
        super(new ContainerDestinationManager());
        this.inventoryPlayer = inventoryPlayer;
        this.currentEquippedItem = currentEquippedItem;
        this.slot = slot;
        if (this.currentEquippedItem.func_77978_p() != null) {
            if (this.currentEquippedItem.func_77978_p().func_74764_b(
                    "destination_0")) {
                // The length comes from the "destinations" count alone; the loop below reads
                // destination_0 through destination_(count - 1) without checking each key.
                tags = new NBTTagCompound[this.currentEquippedItem.func_77978_p()
                        .func_74762_e("destinations")];
                buttons = new GuiButtonDestination[this.currentEquippedItem
                        .func_77978_p().func_74762_e("destinations")];

                for (int i = 0; i < this.currentEquippedItem.func_77978_p()
                        .func_74762_e("destinations"); i++) {
                    tags[i] = this.currentEquippedItem.func_77978_p()
                            .func_74775_l("destination_" + i);
                }
                // Layout starts at (20, 40). Each button goes 22 pixels below the last, and a full
                // column sends the next button 220 pixels right and back to y 40.
                int y = 40;
                int xAxis = 20;
                int buttonsInColumn = 0;
                for (int i = 0; i < buttons.length; i++) {
                    buttons[i] = new GuiButtonDestination(i, xAxis, y,
                            tags[i], this.slot);
                    y += 22;
                    buttonsInColumn++;
                    // Column size is (d - d/2 - 80) / 22 with d = field_71440_d: for 480 that is
                    // (480 - 240 - 80) / 22 = 7 buttons. If the quotient is 0 or less, the count,
                    // which is at least 1 here, never matches and every button stays in one
                    // column.
                    if (buttonsInColumn == (Minecraft.func_71410_x().field_71440_d
                            - Minecraft.func_71410_x().field_71440_d / 2 - 80) / 22) {
                        xAxis += 220;
                        buttonsInColumn = 0;
                        y = 40;
                    }
                }
            }
        }
    }

    @Override
    protected void func_146976_a(float partialTicks, int mouseX,
            int mouseY) {
        field_146289_q.func_78276_b(I18n.func_135052_a("gui.headline"),
                20, 20, 0x30FE00);
        // The three help lines start at 20 plus func_78256_a of the headline plus 10, at y 10, 20
        // and 30, to the right of the headline drawn at (20, 20).
        field_146289_q.func_78276_b(I18n.func_135052_a("gui.help1"),
                20
                        + field_146289_q.func_78256_a(I18n.func_135052_a(
                                "gui.headline")) + 10, 10,
                0x2FA7B3);
        field_146289_q.func_78276_b(I18n.func_135052_a("gui.help2"),
                20
                        + field_146289_q.func_78256_a(I18n.func_135052_a(
                                "gui.headline")) + 10, 20,
                0x2FA7B3);
        field_146289_q.func_78276_b(I18n.func_135052_a("gui.help3"),
                20
                        + field_146289_q.func_78256_a(I18n.func_135052_a(
                                "gui.headline")) + 10, 30,
                0x2FA7B3);
        // Nulling an entry through removeButton is enough to stop it being drawn here.
        if (buttons != null) {
            for (int i = 0; i < buttons.length; i++) {
                if (buttons[i] != null) {
                    buttons[i].func_146112_a(Minecraft.func_71410_x(),
                            mouseX, mouseY);
                }
            }
        }
    }

    @Override
    protected void func_146979_b(final int mouseX, final int mouseY) {
        if (buttons != null) {
            for (int i = 0; i < buttons.length; i++) {
                if (buttons[i] != null) {
                    // Runs for each button on every call, refreshing its label from the edit text
                    // or the stored name.
                    buttons[i].update();
                }
            }
        }
    }

    @Override
    protected void func_73864_a(final int mouseX, final int mouseY,
            final int mouseButton) throws IOException {
        // super runs first. A button that removes itself during this loop is nulled and skipped
        // for the rest of the loop.
        super.func_73864_a(mouseX, mouseY, mouseButton);

        if (buttons != null) {
            for (int i = 0; i < buttons.length; i++) {
                if (buttons[i] != null) {
                    buttons[i].mouseClicked(this, mouseX, mouseY,
                            mouseButton);
                }
            }
        }
    }

    @Override
    protected void func_73869_a(final char typedChar, final int keyCode)
            throws IOException {
        // While a name is being edited, keys skip the default screen handling and the closing
        // check below, also the key that ends the edit (Escape only cancels it).
        final boolean wasInEditMode = isInEditMode();
        if (!wasInEditMode) {
            super.func_73869_a(typedChar, keyCode);
        }
        if (buttons != null) {
            for (int i = 0; i < buttons.length; i++) {
                if (buttons[i] != null) {
                    buttons[i].keyTyped(typedChar, keyCode);
                }
            }
        }
        if (!wasInEditMode) {
            if (keyCode == 1
                    || keyCode == field_146297_k.field_71474_y.field_151445_Q
                            .func_151463_i()) {
                field_146297_k.field_71439_g.func_71053_j();
            }
        }
    }

    /**
     * True when at least one button has a rename open; every entry is checked.
     */
    private boolean isInEditMode() {
        boolean result = false;
        if (buttons != null) {
            for (int i = 0; i < buttons.length; i++) {
                if (buttons[i] != null) {
                    if (buttons[i].isEditing()) {
                        result = true;
                    }
                }
            }
        }
        return result;
    }

	/**
	 * The id must be a valid index into buttons, and this must not be called while buttons is
	 * null.
	 */
	public void removeButton(final int id){
		buttons[id] = null;
	}
}
