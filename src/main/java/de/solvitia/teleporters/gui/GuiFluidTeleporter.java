/*
 * Container screen for a TileEntityFluidTeleporter with a GuiFrequencyButton filled from the tile
 * entity's getText() and a GuiSetFrequencyButton. It works like GuiEUTeleporter without a receive
 * button. Both buttons are created on the first call of func_146976_a that finds them null and are
 * drawn from the next call on. Releases go to the set button, together with the frequency button
 * and tile entity, then to the frequency button before super. While the frequency button is
 * editing, keys skip the screen's own handling.
 */
package de.solvitia.teleporters.gui;

import de.solvitia.teleporters.container.ContainerNetworkTeleporter;
import de.solvitia.teleporters.tileentity.TileEntityFluidTeleporter;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiFluidTeleporter extends GuiContainer {
    public static final ResourceLocation TEXTURE = new ResourceLocation(
            "teleporters", "textures/gui/guiteleporter.png");
    private TileEntityFluidTeleporter tileEntity;
    private GuiSetFrequencyButton setFrequencyButton;
    private GuiFrequencyButton frequencyButton;

    public GuiFluidTeleporter(final InventoryPlayer inventoryPlayer,
            final TileEntityFluidTeleporter tileEntity) {
        super(new ContainerNetworkTeleporter(inventoryPlayer));
        this.tileEntity = tileEntity;
    }

    @Override
    protected void func_146976_a(final float partialTicks, final int mouseX,
            final int mouseY) {
        // Worked example: field_146294_l 400 and field_146999_f 176 give left 112.
        final int left = (this.field_146294_l - this.field_146999_f) / 2;
        final int top = (this.field_146295_m - this.field_147000_g) / 2;

        GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
        this.field_146297_k.func_110434_K().func_110577_a(TEXTURE);
        this.func_73729_b(left - 1, top + 20, 0, 0, this.field_146999_f + 4,
                this.field_147000_g + 10);

        if (this.setFrequencyButton != null) {
            this.setFrequencyButton.func_146112_a(Minecraft.func_71410_x(),
                    mouseX, mouseY);
        } else {
            // At top + 50, with the frequency button at top + 30; the last argument is 2 where the
            // EU screen passes 1.
            this.setFrequencyButton = new GuiSetFrequencyButton(0, left + 14,
                    top + 50, 2);
        }

        if (this.frequencyButton != null) {
            this.frequencyButton.update();
            this.frequencyButton.func_146112_a(Minecraft.func_71410_x(),
                    mouseX, mouseY);
        } else {
            this.frequencyButton = new GuiFrequencyButton(1, left + 14,
                    top + 30);
            // setText runs only at creation; after that, each call runs update() and then draws
            // the button.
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
        if (this.frequencyButton != null) {
            this.frequencyButton.func_146118_a(mouseX, mouseY);
        }
        super.func_146286_b(mouseX, mouseY, state);
    }

    @Override
    protected void func_73869_a(final char typedChar, final int keyCode)
            throws IOException {
        // As on the EU screen, edit mode is tested before and again after the key reaches
        // frequencyButton. A key that ends an edit therefore still reaches the check on key code 1
        // and field_151445_Q below.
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
