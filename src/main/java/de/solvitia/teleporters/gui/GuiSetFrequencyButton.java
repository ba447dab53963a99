/*
 * A 150x20 button that applies the frequency typed in a GuiFrequencyButton to a network
 * teleporter. On a release inside its box it stores the text on the tile entity and, if it parses,
 * the numeric network ID. It then marks the tile as networked and sends an update packet and a
 * network ID packet carrying the raw text, position, dimension and this button's type.
 */
package de.solvitia.teleporters.gui;

import de.solvitia.teleporters.Teleporters;
import de.solvitia.teleporters.network.PacketNetworkIDChange;
import de.solvitia.teleporters.network.PacketUpdate;
import de.solvitia.teleporters.tileentity.TileEntityEUTeleporter;
import de.solvitia.teleporters.tileentity.TileEntityNetworkTeleporterBase;
import de.solvitia.teleporters.util.Box;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.resources.I18n;
import net.minecraft.init.SoundEvents;

public class GuiSetFrequencyButton extends GuiButton {

	private Box box;
	/**
	 * Passed to PacketNetworkIDChange, and 1 also enables the EU teleporter cast below.
	 */
	private int type;
	
	public GuiSetFrequencyButton(int id, int x, int y, int type)
	{
		super(id, x, y, 150, 20, I18n.func_135052_a("gui.button.set"));
		this.box = new Box(x, y, 150, 20);
		this.type = type;
	}
	
	public void mouseReleased(GuiFrequencyButton frequencyButton, int mouseX, int mouseY, TileEntityNetworkTeleporterBase tileEntity)
	{
		if (this.box.contains(mouseX, mouseY)) {
			Minecraft.func_71410_x().func_147118_V()
			.func_147682_a(PositionedSoundRecord.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
			
			// The text is stored even when it isn't a valid number, e.g. empty.
			tileEntity.setText(frequencyButton.getText());
			// Integer.valueOf throws on empty text or on digits beyond int range, e.g.
			// "99999999999". The exception is dropped, so the network ID keeps its old value while
			// the text and packets still go out.
			try {
				tileEntity.setNetworkID(Integer.valueOf(frequencyButton.getText()));
			} catch (Exception ex) {
			} 
			
			Teleporters.instance.sendToServer(new PacketUpdate(tileEntity.func_174877_v().func_177958_n(), tileEntity.func_174877_v().func_177956_o(), tileEntity.func_174877_v().func_177952_p(), tileEntity.func_145831_w().field_73011_w.getDimension()));
			
			// Must run before setHasNetwork(true) below, since it tests the old flag. The cast
			// relies on type 1 being used only with an EU teleporter.
			if (this.type == 1 && !tileEntity.hasNetwork()) {
				((TileEntityEUTeleporter)tileEntity).setInit(false);
			}
			tileEntity.setHasNetwork(true);
			// Carries the unparsed text, so the server gets the same string even when the local
			// parse failed.
			Teleporters.instance.sendToServer(new PacketNetworkIDChange(frequencyButton.getText(), tileEntity.func_174877_v().func_177958_n(), tileEntity.func_174877_v().func_177956_o(), tileEntity.func_174877_v().func_177952_p(), tileEntity.func_145831_w().field_73011_w.getDimension(), this.type));
		}
	}
	
}
