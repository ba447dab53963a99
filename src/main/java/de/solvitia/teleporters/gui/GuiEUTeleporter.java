/*
 * Container screen for a TileEntityEUTeleporter with a GuiFrequencyButton filled from the tile
 * entity's getText(), a GuiSetFrequencyButton and a GuiReceiveButton built from canReceive(). Each
 * button is created inside func_146976_a on a call that finds it null and is drawn only from the
 * next call on, so the release and key handlers guard each one against null. Releases go to the
 * set button together with the frequency button, to the receive button, and then to the frequency
 * button before super. While the frequency button is editing, keys skip the screen's own handling.
 */
package de.solvitia.teleporters.gui;

import de.solvitia.teleporters.container.ContainerNetworkTeleporter;
import de.solvitia.teleporters.tileentity.TileEntityEUTeleporter;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiEUTeleporter extends GuiContainer {
    public static final ResourceLocation TEXTURE = new ResourceLocation(
            "teleporters", "textures/gui/guiteleporter.png");
    private TileEntityEUTeleporter tileEntity;
    private GuiSetFrequencyButton setFrequencyButton;
    private GuiFrequencyButton frequencyButton;
    private GuiReceiveButton receiveButton;

    public GuiEUTeleporter(final InventoryPlayer inventory,
            final TileEntityEUTeleporter tileEntity) {
        super(new ContainerNetworkTeleporter(inventory));
        this.tileEntity = tileEntity;
    }

    @Override
    protected void func_146976_a(final float partialTicks, final int mouseX,
            final int mouseY) {
        // Halves a difference: 400 and 176 give 112; every button position is an offset from left
        // and top.
        final int left = (this.field_146294_l - this.field_146999_f) / 2;
        final int top = (this.field_146295_m - this.field_147000_g) / 2;

        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        field_146297_k.func_110434_K().func_110577_a(TEXTURE);
        this.func_73729_b(left - 1, top + 20, 0, 0, this.field_146999_f + 4,
                this.field_147000_g + 10);

        if (this.setFrequencyButton != null) {
            this.setFrequencyButton.func_146112_a(Minecraft.func_71410_x(),
                    mouseX, mouseY);
        } else {
            // Created here but not drawn until the next call; the last argument is 1 where the
            // fluid screen passes 2.
            this.setFrequencyButton = new GuiSetFrequencyButton(0, left + 14,
                    top + 62, 1);
        }

        if (this.receiveButton != null) {
            this.receiveButton.func_146112_a(Minecraft.func_71410_x(),
                    mouseX, mouseY);
        } else {
            this.receiveButton = new GuiReceiveButton(2, left + 14, top + 42,
                    tileEntity.canReceive());
        }

        if (this.frequencyButton != null) {
            // update() runs before each draw of the frequency button.
            this.frequencyButton.update();
            this.frequencyButton.func_146112_a(Minecraft.func_71410_x(),
                    mouseX, mouseY);
        } else {
            this.frequencyButton = new GuiFrequencyButton(1, left + 14,
                    top + 22);
            // setText is called only once, at creation; later calls only run update() and draw.
            this.frequencyButton.setText(this.tileEntity.getText());
        }
    }

    @Override
    protected void func_146286_b(final int mouseX, final int mouseY,
            final int state) {
        if (this.setFrequencyButton != null) {
            this.setFrequencyButton.mouseReleased(this.frequencyButton,
                    mouseX, mouseY, this.tileEntity);
        }
        if (this.receiveButton != null) {
            // The tile entity is passed for both of the last two parameters.
            this.receiveButton.mouseReleased(mouseX, mouseY,
                    this.tileEntity, this.tileEntity);
        }
        if (this.frequencyButton != null) {
            this.frequencyButton.func_146118_a(mouseX, mouseY);
        }
        // super runs after all buttons have handled the release.
        super.func_146286_b(mouseX, mouseY, state);
    }

    @Override
    protected void func_73869_a(final char typedChar, final int keyCode)
            throws IOException {
        // Edit mode is tested before and again after the key reaches frequencyButton, so a key
        // that ends its editing is also checked against key code 1 and field_151445_Q below,
        // unlike GuiDestinationManager, which tests only once.
        if (!isInEditMode()) {
            super.func_73869_a(typedChar, keyCode);
        }
        if (this.frequencyButton != null) {
            this.frequencyButton.keyTyped(typedChar, keyCode);
        }
        if (!isInEditMode()) {
            if ((keyCode == 1)
                    || (keyCode == this.field_146297_k.field_71474_y.field_151445_Q
                            .func_151463_i())) {
                this.field_146297_k.field_71439_g.func_71053_j();
            }
        }
    }

    private boolean isInEditMode() {
        // the button is only created on the first background draw
        return frequencyButton != null && frequencyButton.isEditing();
    }
}
