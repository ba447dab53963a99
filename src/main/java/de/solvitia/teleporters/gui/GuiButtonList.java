/*
 * Toggle button for a two-state mode of the advanced area teleporter, labelled from the
 * gui.blacklist key for mode 0 and gui.whitelist otherwise. Its mode is fixed at construction. A
 * left click inside its box only sends PacketModeChange with the tile entity's position, the other
 * mode, its id and true as the last argument. GuiAdvancedAreaTeleporter shows any change by
 * rebuilding the button from getMode().
 */
package de.solvitia.teleporters.gui;

import de.solvitia.teleporters.Teleporters;
import de.solvitia.teleporters.network.PacketModeChange;
import de.solvitia.teleporters.tileentity.TileEntityAdvancedAreaTeleporter;
import de.solvitia.teleporters.util.Box;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.resources.I18n;

public class GuiButtonList extends GuiButton
{
	private Box box;
	private int mode;
	
	/**
	 * Takes only the mode from the other button; id and position come from the arguments.
	 */
	public GuiButtonList(int id, int x, int y, GuiButtonList buttonList)
    {
        this(id, x, y, buttonList.getMode());
    }
	
	public GuiButtonList(int id, int x, int y){
		this(id, x, y, 0);
	}
	public GuiButtonList(int id, int x, int y, int mode){
		super(id, x, y, 100, 20, mode == 0 ? I18n.func_135052_a("gui.blacklist") : I18n.func_135052_a("gui.whitelist"));
		this.mode = mode;
		box = new Box(field_146128_h, field_146129_i, 100, 20);
	}
	
	public void render(GuiAdvancedAreaTeleporter gui, int mouseX, int mouseY, Minecraft minecraft){
		super.func_146112_a(Minecraft.func_71410_x(), mouseX, mouseY);
	}
	
	public void mouseClicked(int x, int y, int button, TileEntityAdvancedAreaTeleporter tileEntity){
		if(button == 0){
			if(box.contains(x, y)){
				// Mode 1 requests 0 and any other value requests 1, so an unexpected mode still
				// maps to one of the two.
				if(mode == 1){
					Teleporters.instance.sendToServer(new PacketModeChange(tileEntity.func_174877_v().func_177958_n(), tileEntity.func_174877_v().func_177956_o(), tileEntity.func_174877_v().func_177952_p(), 0, field_146127_k, true));
				}else{
					Teleporters.instance.sendToServer(new PacketModeChange(tileEntity.func_174877_v().func_177958_n(), tileEntity.func_174877_v().func_177956_o(), tileEntity.func_174877_v().func_177952_p(), 1, field_146127_k, true));
				}
			}
		}
	}
	
	public int getMode(){
		return this.mode;
	}
}
