// Stand-in for Minecraft's GuiScreen: a screen of the client. The host's mouse and keys reach it
// through the public entry points, which call the screen's own handlers.
package net.minecraft.client.gui;

import java.io.IOException;

import net.minecraft.client.Minecraft;

public class GuiScreen extends Gui {
    public Minecraft field_146297_k;
    public FontRenderer field_146289_q;
    public int field_146294_l;
    public int field_146295_m;

    public void func_146280_a(Minecraft minecraft, int width, int height) {
        this.field_146297_k = minecraft;
        this.field_146289_q = minecraft.field_71466_p;
        this.field_146294_l = width;
        this.field_146295_m = height;
        func_73866_w_();
    }

    public void func_73866_w_() {
    }

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
    }

    /**
     * Empty here, while Minecraft's presses the button under a left click.
     */
    protected void func_73864_a(int mouseX, int mouseY, int mouseButton) throws IOException {
    }

    protected void func_146286_b(int mouseX, int mouseY, int state) {
    }

    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == 1) field_146297_k.func_147108_a(null);
    }

    /** The host's mouse press at a point of the screen. */
    public void pressMouse(int mouseX, int mouseY, int mouseButton) throws IOException {
        func_73864_a(mouseX, mouseY, mouseButton);
    }

    /** The host's mouse release at a point of the screen. */
    public void releaseMouse(int mouseX, int mouseY, int mouseButton) {
        func_146286_b(mouseX, mouseY, mouseButton);
    }

    /** The host's key press. */
    public void typeKey(char typedChar, int keyCode) throws IOException {
        func_73869_a(typedChar, keyCode);
    }
}
