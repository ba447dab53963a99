// Stand-in for LWJGL's GL11: the real one needs the game window's OpenGL context, which only the
// real client makes, so setting the colour draws nothing here.
package org.lwjgl.opengl;

public class GL11 {

    public static void glColor4f(float red, float green, float blue, float alpha) {
    }
}
