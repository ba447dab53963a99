// Stand-in for Minecraft's KeyBinding: a described key and its key code.
package net.minecraft.client.settings;

public class KeyBinding {
    private int keyCode;

    public KeyBinding(String description, int keyCode, String category) {
        this.keyCode = keyCode;
    }

    public int func_151463_i() {
        return keyCode;
    }
}
