/*
 * Small 18 by 20 button labelled "M" that holds an active value taken from one entry of the tile
 * entity's getModes(). A left click inside its box sends PacketModeChange with the tile entity's
 * position, the flipped value (1 becomes 0, anything else 1), its own id and false as the last
 * argument, where GuiButtonList sends true. The button never changes active itself.
 */
package de.solvitia.teleporters.gui;

import de.solvitia.teleporters.Teleporters;
import de.solvitia.teleporters.network.PacketModeChange;
import de.solvitia.teleporters.tileentity.TileEntityAdvancedAreaTeleporter;
import de.solvitia.teleporters.util.Box;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;

public class GuiButtonMetadata extends GuiButton
{
	private Box box;
	private int active;
	
	/**
	 * Takes only the active value from the other button; id and position come from the arguments.
	 */
	public GuiButtonMetadata(int id, int x, int y, GuiButtonMetadata button){
		this(id, x, y, button.active);
	}
	public GuiButtonMetadata(int id, int x, int y){
		this(id, x, y, 0);
	}
	public GuiButtonMetadata(int id, int x, int y, int active){
		super(id, x, y, 18, 20, "M");
		this.active = active;
		box = new Box(field_146128_h, field_146129_i, 18, 20);
	}
	
	public void render(GuiAdvancedAreaTeleporter gui, int mouseX, int mouseY, Minecraft minecraft){
		super.func_146112_a(Minecraft.func_71410_x(), mouseX, mouseY);
	}
	
	public void mouseClicked(int x, int y, int button, TileEntityAdvancedAreaTeleporter tileEntity){
		if(button == 0){
			if(box.contains(x, y)){
				if(active == 1){
					Teleporters.instance.sendToServer(new PacketModeChange(tileEntity.func_174877_v().func_177958_n(), tileEntity.func_174877_v().func_177956_o(), tileEntity.func_174877_v().func_177952_p(), 0, field_146127_k, false));
				}else{
					Teleporters.instance.sendToServer(new PacketModeChange(tileEntity.func_174877_v().func_177958_n(), tileEntity.func_174877_v().func_177956_o(), tileEntity.func_174877_v().func_177952_p(), 1, field_146127_k, false));
				}
			}
		}
	}
	
	public int getActive(){
		return this.active;
	}
}
