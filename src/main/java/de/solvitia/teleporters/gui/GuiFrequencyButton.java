/*
 * A 150x20 button used as a digits-only text field: a click inside it gives it focus, keys typed
 * while focused edit its text, and update() copies the text into the button label, with a trailing
 * bar as a cursor while focused.
 */
package de.solvitia.teleporters.gui;

import de.solvitia.teleporters.util.Box;

import net.minecraft.client.Minecraft;
import net.minecraft.client.audio.PositionedSoundRecord;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.init.SoundEvents;
import net.minecraft.util.ChatAllowedCharacters;

public class GuiFrequencyButton extends GuiButton {

	private Box box;
	private String text = "";
	
	private boolean isFocused;
	
	public GuiFrequencyButton(int id, int x, int y)
	{
		super(id, x, y, 150, 20, "");
		
		this.box = new Box(x, y, 150, 20);
	}
	
	/**
	 * Must be called before each draw, since the label is refreshed only here and not when the
	 * text changes.
	 */
	public void update()
	{
		if (this.isFocused) {
			this.field_146126_j = text + "|";
		} else {
			this.field_146126_j = text;
		}
	}
	
	@Override
	public void func_146118_a(int mouseX, int mouseY)
	{
		// A click outside the box leaves focus as it is; only key codes 28 and 1 end it.
		if (this.box.contains(mouseX, mouseY)) {
			this.isFocused = true;

			Minecraft.func_71410_x().func_147118_V()
					.func_147682_a(PositionedSoundRecord.func_184371_a(SoundEvents.field_187909_gi, 1.0F));
		}
	}

	public void keyTyped(char typedChar, int keyCode)
	{

		if (this.isFocused) {
			if (keyCode == 28) {
				this.isFocused = false;
			}

			// Removes one trailing character, and does nothing on empty text.
			if (keyCode == 14 && this.text.length() > 0) {
				this.text = this.text.substring(0, this.text.length() - 1);
			}

			if (ChatAllowedCharacters.func_71566_a(typedChar)) {

				// NUMBERS
				if (typedChar >= '0' && typedChar <= '9') {
					this.text += typedChar;
				}
			}

			if (keyCode == 1) {
				this.isFocused = false;
			}
		}
	}

	public boolean isEditing()
	{
		return this.isFocused;
	}
	
	public String getText()
	{
		return this.text;
	}
	
	public void setText(String text)
	{
		this.text = text;
	}
	
}
