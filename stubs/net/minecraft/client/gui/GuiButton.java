// Stand-in for Minecraft's GuiButton: id, place, size and label; drawing draws nothing.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/**
 * Has no enabled or visible flags, unlike Minecraft's button.
 */
public class GuiButton extends Gui {
    public int field_146120_f;
    public int field_146121_g;
    public int field_146128_h;
    public int field_146129_i;
    public String field_146126_j;
    public int field_146127_k;

    public GuiButton(int id, int x, int y, int width, int height, String label) {
        this.field_146127_k = id;
        this.field_146128_h = x;
        this.field_146129_i = y;
        this.field_146120_f = width;
        this.field_146121_g = height;
        this.field_146126_j = label;
    }

    public void func_146112_a(Minecraft minecraft, int mouseX, int mouseY) {
    }

    public void func_146118_a(int mouseX, int mouseY) {
    }
}
