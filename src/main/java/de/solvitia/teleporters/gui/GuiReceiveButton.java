/*
 * A 150x20 toggle whose label shows a localized "can receive" caption with true or false. A
 * release inside its box flips the label, applies the new value to the given receive switch, and
 * sends an update packet and a receive change packet for the tile entity's block.
 */
package de.solvitia.teleporters.gui;

import de.solvitia.teleporters.Teleporters;
import de.solvitia.teleporters.network.PacketReceiveChange;
import de.solvitia.teleporters.network.PacketUpdate;
import de.solvitia.teleporters.tileentity.IReceiveSwitch;
import de.solvitia.teleporters.util.Box;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.resources.I18n;
import net.minecraft.init.SoundEvents;
import net.minecraft.tileentity.TileEntity;

public class GuiReceiveButton extends GuiButton {

	private Box box;
	/**
	 * Assigned only on click, so it holds the flipped value only after the first press.
	 */
	private boolean canReceive;
	
	public GuiReceiveButton(int id, int x, int y, boolean canReceive)
	{
		super(id, x, y, 150, 20, I18n.func_135052_a("gui.canReceive") + ": " + canReceive);
		this.box = new Box(x, y, 150, 20);
	}
	
	public void mouseReleased(int mouseX, int mouseY, TileEntity tileEntity, IReceiveSwitch receiveSwitch)
	{
		if (this.box.contains(mouseX, mouseY)) {
			Minecraft.func_71410_x().func_147118_V()
			.func_147682_a(PositionedSoundRecord.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
			
			// The label, not the field, decides the next state: only a label equal to the caption
			// plus ": false", ignoring case, becomes true, and any other label becomes false.
			if (this.field_146126_j.equalsIgnoreCase(I18n.func_135052_a("gui.canReceive") + ": false")) {
				this.field_146126_j = I18n.func_135052_a("gui.canReceive") +": true";
				canReceive = true;
			} else {
				this.field_146126_j = I18n.func_135052_a("gui.canReceive") +": false";
				canReceive = false;
			}
			
			// Sent before the local change and the change packet; both packets name the block by
			// x, y, z and dimension id.
			Teleporters.instance.sendToServer(new PacketUpdate(tileEntity.func_174877_v().func_177958_n(), tileEntity.func_174877_v().func_177956_o(), tileEntity.func_174877_v().func_177952_p(), tileEntity.func_145831_w().field_73011_w.getDimension()));
			receiveSwitch.setCanReceive(this.canReceive);
			Teleporters.instance.sendToServer(new PacketReceiveChange(tileEntity.func_174877_v().func_177958_n(), tileEntity.func_174877_v().func_177956_o(), tileEntity.func_174877_v().func_177952_p(), tileEntity.func_145831_w().field_73011_w.getDimension(), canReceive));
		}
	}
	
}
