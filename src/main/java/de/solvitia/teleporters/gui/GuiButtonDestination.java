/*
 * Button for one stored teleport destination, built from an NBT compound with name, x, y, z and
 * dimensionID entries. Button 0 sends PacketDestinationChange and then calls func_71053_j on the
 * player. Button 1 starts a rename. Button 2 sends PacketDestinationDelete and has
 * GuiDestinationManager drop this button. During a rename, keyTyped edits editline, update() shows
 * it with a trailing colon, and key code 28 writes it into the tag and sends PacketNameUpdate.
 */
package de.solvitia.teleporters.gui;

import de.solvitia.teleporters.Teleporters;
import de.solvitia.teleporters.network.PacketDestinationChange;
import de.solvitia.teleporters.network.PacketDestinationDelete;
import de.solvitia.teleporters.network.PacketNameUpdate;
import de.solvitia.teleporters.util.Box;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ChatAllowedCharacters;

public class GuiButtonDestination extends GuiButton {
    private Box box;
    private boolean editing;
    private String editline;
    /**
     * Source of the label whenever no rename is open; committing a rename writes into this same
     * object.
     */
    private NBTTagCompound tag;
    private int slot;

    public GuiButtonDestination(final int id, final int x, final int y,
            final NBTTagCompound tag, final int slot) {
        super(id, x, y, 100, 20, tag.func_74779_i("name"));
        // Hit area for all three click actions, fixed at the constructor's x and y.
        box = new Box(x, y, field_146120_f, field_146121_g);
        this.slot = slot;
        this.tag = tag;
    }

    public void update() {
        if (editing) {
            field_146126_j = this.editline + ":";
        } else {
            field_146126_j = tag.func_74779_i("name");
        }

    }

    public void mouseClicked(final GuiDestinationManager gui, final int x,
            final int y, final int button) {
        // Every branch requires !editing, so clicks do nothing while a rename is open.
        if (button == 0 && (!editing)) {
            if (box.contains(x, y)) {
                Teleporters.instance.sendToServer(new PacketDestinationChange(
                        tag.func_74762_e("x"), tag.func_74762_e("y"), tag
                                .func_74762_e("z"), tag
                                .func_74762_e("dimensionID"), slot, tag
                                .func_74779_i("name")));

                Minecraft.func_71410_x().field_71439_g.func_71053_j();
            }
        } else if (button == 1 && (!editing)) {
            if (box.contains(x, y)) {
                editing = true;
                // The edit starts from the current name, so a rename modifies it rather than
                // starting empty.
                editline = tag.func_74779_i("name");
            }
        } else if(button == 2 && !editing){
        	if(box.contains(x, y)){
        		Teleporters.instance.sendToServer(new PacketDestinationDelete(slot, field_146127_k));
        		// The id is this button's index in GuiDestinationManager's array, so exactly this
        		// entry is nulled there.
        		gui.removeButton(field_146127_k);
        	}
        }
    }

    public void keyTyped(final char typedChar, final int keyCode) {
        if (editing) {
            if (keyCode == 28) {
                editing = false;
                // The name is stored and sent before the character check below, so the character
                // that comes with key code 28 is not part of it; it may still be appended to
                // editline, which the next rename overwrites.
                tag.func_74778_a("name", editline);

                Teleporters.instance.sendToServer(new PacketNameUpdate(slot,
                        field_146127_k, editline));

            }
            if (keyCode == 14) {
                if (editline.length() > 0) {
                    editline = editline.substring(0, editline.length() - 1);
                }
            }
            if (ChatAllowedCharacters.func_71566_a(typedChar)) {
                editline += typedChar;
            }
            if (keyCode == 1) {
                // Key code 1 leaves the rename without touching tag, so update() falls back to the
                // stored name and the typed text is discarded.
                editing = false;
            }
        }
    }

    public boolean isEditing() {
        return editing;
    }
}
