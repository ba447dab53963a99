/*
 * Container screen for an item teleporter where the player types a network frequency and applies
 * it. Both buttons are built lazily on the first background draw from the centered panel position,
 * and drawn on later frames. The frequency field starts with the tile entity's stored text. Mouse
 * releases go to the set button, which reads the field, and then to the field for focus. Key
 * presses go to the field, and the base screen's key handling and closing are held back while it
 * is in edit mode.
 */
package de.solvitia.teleporters.gui;

import de.solvitia.teleporters.container.ContainerNetworkTeleporter;
import de.solvitia.teleporters.tileentity.TileEntityItemTeleporter;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiItemTeleporter extends GuiContainer {

	public static final ResourceLocation TEXTURE = new ResourceLocation("teleporters", "textures/gui/guiteleporter.png");
	
	private TileEntityItemTeleporter tileEntity;
	private GuiSetFrequencyButton setFrequencyButton;
	private GuiFrequencyButton frequencyButton;
	
	public GuiItemTeleporter(InventoryPlayer inventoryPlayer, TileEntityItemTeleporter tileEntity) {
		super(new ContainerNetworkTeleporter(inventoryPlayer) );
		
		this.tileEntity = tileEntity;
	}
	
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		
		// Centering offset, e.g. (400 - 176) / 2 = 112 for a 400-wide screen and a 176-wide panel.
		int guiLeft = (this.field_146294_l - this.field_146999_f) / 2;
		int guiTop = (this.field_146295_m - this.field_147000_g) / 2;
		
		GL11.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
		this.field_146297_k.func_110434_K().func_110577_a(TEXTURE);
		this.func_73729_b(guiLeft-1, guiTop+20, 0, 0, this.field_146999_f+4, this.field_147000_g+10);
		
		if (this.setFrequencyButton != null) {
			this.setFrequencyButton.func_146112_a(Minecraft.func_71410_x(), mouseX, mouseY);
		} else {
			// Type 0 skips the type-1-only step in the set button and is sent as is in the network
			// ID packet.
			this.setFrequencyButton = new GuiSetFrequencyButton(0, guiLeft+14, guiTop+50, 0);
		}
		
		if (this.frequencyButton != null) {
			frequencyButton.update();
			this.frequencyButton.func_146112_a(Minecraft.func_71410_x(), mouseX, mouseY);
		} else {
			this.frequencyButton = new GuiFrequencyButton(1, guiLeft+14, guiTop+30);
			
			frequencyButton.setText(tileEntity.getText());
		}
	}
	
	@Override
	protected void func_146286_b(int mouseX, int mouseY, int state)
	{
		// Runs before the field handles the click, so the set button reads the text as typed so
		// far.
		if (setFrequencyButton != null)
			this.setFrequencyButton.mouseReleased(this.frequencyButton, mouseX, mouseY, this.tileEntity);
		if (this.frequencyButton != null)
			this.frequencyButton.func_146118_a(mouseX, mouseY);
		super.func_146286_b(mouseX, mouseY, state);
	}
	
	@Override
	protected void func_73869_a(char typedChar, int keyCode) throws IOException
	{
		// Skipping super while editing keeps typed digits from reaching the base screen's key
		// handling.
		if (!isInEditMode()) {
			super.func_73869_a(typedChar, keyCode);
		}
		if (this.frequencyButton != null)
			this.frequencyButton.keyTyped(typedChar, keyCode);
		// Checked again after the field saw the key, so code 1 both ends editing and closes the
		// screen in the same press.
		if (!this.isInEditMode()) {
			if (keyCode == 1 || keyCode == this.field_146297_k.field_71474_y.field_151445_Q.func_151463_i()) {
				this.field_146297_k.field_71439_g.func_71053_j();
			}
		}
	}
	
	/**
	 * The frequency field is only created on the first background draw.
	 */
	private boolean isInEditMode()
	{
		return this.frequencyButton != null && this.frequencyButton.isEditing();
	}
}
