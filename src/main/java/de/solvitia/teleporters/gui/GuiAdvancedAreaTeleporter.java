/*
 * Container screen for a TileEntityAdvancedAreaTeleporter that shows nine GuiButtonMetadata
 * toggles and one GuiButtonList. Each call of func_146976_a rebuilds all of them from the tile
 * entity's getModes() and getMode(), so what is drawn follows the tile entity's current values.
 * The buttons never change a mode themselves; func_73864_a forwards clicks to them and they only
 * send PacketModeChange. Overlays cut from TEXTURE mark inactive toggles and the list's mode.
 */
package de.solvitia.teleporters.gui;

import de.solvitia.teleporters.container.ContainerAdvancedAreaTeleporter;
import de.solvitia.teleporters.tileentity.TileEntityAdvancedAreaTeleporter;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.inventory.GuiContainer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.util.ResourceLocation;

import org.lwjgl.opengl.GL11;

public class GuiAdvancedAreaTeleporter extends GuiContainer {
	public static final ResourceLocation TEXTURE = new ResourceLocation("teleporters", "textures/gui/guiadvancedteleporter.png");
	/**
	 * Toggles with ids 0 to 8; null until the first draw, and the click handler skips them while
	 * null.
	 */
	private GuiButtonMetadata[] buttons;
	private GuiButtonList list;
	private TileEntityAdvancedAreaTeleporter tileEntity;
	
	public GuiAdvancedAreaTeleporter(InventoryPlayer inventoryPlayer, TileEntityAdvancedAreaTeleporter tileEntity) {
		super(new ContainerAdvancedAreaTeleporter(inventoryPlayer, tileEntity));
		this.tileEntity = tileEntity;
	}
	
	@Override
	protected void func_146976_a(float partialTicks, int mouseX, int mouseY) {
		// Centres by halving a difference: field_146294_l 400 and field_146999_f 176 give left
		// 112.
		int left = (field_146294_l - field_146999_f) / 2;
		int top = (field_146295_m - field_147000_g) / 2;
		
		if(buttons == null){
			buttons = new GuiButtonMetadata[9];
			for(int i = 0; i < buttons.length; i++){
				// Each toggle sits 18 pixels right of the one before, so toggle 8 starts at left +
				// 151; getModes() needs at least nine entries or this throws
				// ArrayIndexOutOfBoundsException.
				buttons[i] = new GuiButtonMetadata(i, left + 7 + i * 18, top + 60, tileEntity.getModes()[i]);
			}
		}
		
		if(list == null){
			list = new GuiButtonList(9, left + 38, top + 20, tileEntity.getMode());
		}
		
		// Rebuilt on every call so each active value matches getModes() as it is now, and
		// positions follow the current left and top.
		for(int i = 0; i < buttons.length; i++){
			buttons[i] = new GuiButtonMetadata(i, left + 7 + i * 18, top + 60, tileEntity.getModes()[i]);
		}
		list = new GuiButtonList(9, left + 38, top + 20, tileEntity.getMode());
		
		GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
		field_146297_k.func_110434_K().func_110577_a(TEXTURE);		
		func_73729_b(left - 1, top + 20, 0, 0, field_146999_f + 4, field_147000_g + 10);
		
		if(buttons != null){
			for(int i = 0; i < buttons.length; i++){
				if(buttons[i] != null){
					buttons[i].render(this, mouseX, mouseY, Minecraft.func_71410_x());
					// A toggle whose active value is anything but 1 gets an 18 by 20 overlay from
					// TEXTURE at u = field_146999_f + 4, v = 0, drawn over it after TEXTURE is
					// bound again.
					if(buttons[i].getActive() != 1){
						field_146297_k.func_110434_K().func_110577_a(TEXTURE);
						func_73729_b(buttons[i].field_146128_h, buttons[i].field_146129_i, field_146999_f + 4, 0, 18, 20);
					}
				}
			}
		}
		
		if(list != null){
			list.render(this, mouseX, mouseY, Minecraft.func_71410_x());
			field_146297_k.func_110434_K().func_110577_a(TEXTURE);
			// Mode 0 uses the 5 by 5 overlay at u = field_146999_f + 4; any other mode uses the
			// one 5 pixels further right.
			if(list.getMode() == 0){
				func_73729_b(list.field_146128_h, list.field_146129_i, field_146999_f + 4, 20, 5, 5);
			}else{
				func_73729_b(list.field_146128_h, list.field_146129_i, field_146999_f + 9, 20, 5, 5);
			}
		}
	}
	
	@Override
	protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
		super.func_73864_a(mouseX, mouseY, mouseButton);
		
		if(buttons != null){
			for(int i = 0; i < buttons.length; i++){
				if(buttons[i] != null){
					buttons[i].mouseClicked(mouseX, mouseY, mouseButton, tileEntity);
				}
			}
		}
		
		if(list != null){
			list.mouseClicked(mouseX, mouseY, mouseButton, tileEntity);
		}
	}
}
