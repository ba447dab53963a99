// Stand-in for Minecraft's FontRenderer: every character is six pixels wide; drawing draws nothing.
package net.minecraft.client.gui;

public class FontRenderer {

    public int func_78256_a(String text) {
        return text == null ? 0 : text.length() * 6;
    }

    public int func_78276_b(String text, int x, int y, int color) {
        return x + func_78256_a(text);
    }
}
