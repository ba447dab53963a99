// Stand-in for Minecraft's MathHelper: clamping.
package net.minecraft.util.math;

public class MathHelper {

    public static double func_151237_a(double value, double min, double max) {
        return value < min ? min : (value > max ? max : value);
    }

    public static int func_76125_a(int value, int min, int max) {
        return value < min ? min : (value > max ? max : value);
    }
}
