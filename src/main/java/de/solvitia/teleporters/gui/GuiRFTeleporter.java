/*
 * Container screen for an RF teleporter with a frequency field, a receive toggle and a set button
 * stacked 20 pixels apart. Each button is built on the first background draw from the centered
 * panel position and drawn on later frames. The field takes the tile entity's stored text and the
 * toggle its current receive state, each read only once, at creation. Mouse releases reach the set
 * button, then the toggle, then the field. Keys go to the field, and the base screen's key
 * handling and closing wait until it leaves edit mode.
 */
package de.solvitia.teleporters.gui;

import de.solvitia.teleporters.container.ContainerNetworkTeleporter;
import de.solvitia.teleporters.tileentity.TileEntityRFTeleporter;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiRFTeleporter extends GuiContainer {

	public static final ResourceLocation TEXTURE = new ResourceLocation("teleporters", "textures/gui/guiteleporter.png");
	
	private TileEntityRFTeleporter tileEntity;
	private GuiSetFrequencyButton setFrequencyButton;
	private GuiFrequencyButton frequencyButton;
	private GuiReceiveButton receiveButton;
	
	public GuiRFTeleporter(InventoryPlayer inventory, TileEntityRFTeleporter tileEntity) {
		super(new ContainerNetworkTeleporter(inventory));
		
		this.tileEntity = tileEntity;
	}
	
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		
		// Centering offset, e.g. (400 - 176) / 2 = 112 for a 400-wide screen and a 176-wide panel.
		int guiLeft = (this.field_146294_l - this.field_146999_f) / 2;
		int guiTop = (this.field_146295_m - this.field_147000_g) / 2;
		
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		this.field_146297_k.func_110434_K().func_110577_a(GuiEUTeleporter.TEXTURE);
		this.func_73729_b(guiLeft-1, guiTop+20, 0, 0, this.field_146999_f+4, this.field_147000_g+10);
		
		if (this.setFrequencyButton != null) {
			this.setFrequencyButton.func_146112_a(Minecraft.func_71410_x(), mouseX, mouseY);
		} else {
			// 3 is the network type this button passes on to PacketNetworkIDChange.
			this.setFrequencyButton = new GuiSetFrequencyButton(0, guiLeft+14, guiTop+62, 3);
		}
		
		if (this.receiveButton != null) {
			this.receiveButton.func_146112_a(Minecraft.func_71410_x(), mouseX, mouseY);
		} else {
			// The receive state is read from the tile entity only here; later changes show only
			// through the button's own clicks.
			this.receiveButton = new GuiReceiveButton(2, guiLeft+14, guiTop+42, tileEntity.canReceive());
		}
		
		if (this.frequencyButton != null) {
			frequencyButton.update();
			this.frequencyButton.func_146112_a(Minecraft.func_71410_x(), mouseX, mouseY);
		} else {
			// Created last and drawn last, at the top row; the set button's y of 62 leaves room
			// for the toggle between them.
			this.frequencyButton = new GuiFrequencyButton(1, guiLeft+14, guiTop+22);
			
			frequencyButton.setText(tileEntity.getText());
		}
	}
	
	@Override
	protected void func_146286_b(int mouseX, int mouseY, int state)
	{
		if (setFrequencyButton != null)
			this.setFrequencyButton.mouseReleased(this.frequencyButton, mouseX, mouseY, this.tileEntity);
		// The tile entity is passed twice, as a TileEntity for its position and world, and as the
		// receive switch it is changed through.
		if (receiveButton != null)
			this.receiveButton.mouseReleased(mouseX, mouseY, this.tileEntity, this.tileEntity);
		if (this.frequencyButton != null)
			this.frequencyButton.func_146118_a(mouseX, mouseY);
		super.func_146286_b(mouseX, mouseY, state);
	}
	
	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException
	{
		if (!isInEditMode()) {
			// Held back while editing so typed digits don't reach the base screen's key handling.
			super.func_73869_a(typedChar, keyCode);
		}
		if (this.frequencyButton != null)
			this.frequencyButton.keyTyped(typedChar, keyCode);
		// Checked after the field saw the key, so code 1 ends editing and also closes the screen.
		if (!this.isInEditMode()) {
			if (keyCode == 1 || keyCode == this.field_146297_k.field_71474_y.field_151445_Q.func_151463_i()) {
				this.field_146297_k.field_71439_g.func_71053_j();
			}
		}
	}
	
	private boolean isInEditMode()
	{
		// the button is only created on the first background draw
		return this.frequencyButton != null && this.frequencyButton.isEditing();
	}
}
