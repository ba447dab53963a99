// Stand-in for Minecraft's ChatAllowedCharacters.
package net.minecraft.util;

public class ChatAllowedCharacters {

    /** Everything but the section sign, control characters and DEL. */
    public static boolean func_71566_a(char character) {
        return character != 167 && character >= ' ' && character != 127;
    }
}
