// Stand-in for Minecraft's MathHelper (host), not its code: small static float/double helpers.
package net.minecraft.util.math;

public final class MathHelper {
    private MathHelper() {}

    public static float func_76126_a(float radians) { return (float) Math.sin(radians); }
    public static float func_76134_b(float radians) { return (float) Math.cos(radians); }
    public static float func_76133_a(double value) { return (float) Math.sqrt(value); }
    public static double func_181159_b(double y, double x) { return Math.atan2(y, x); }

    /** Interpolates from prev to current (degrees) by partial, the shorter way round. */
    public static float func_226167_j_(float prev, float current, float partial) {
        return prev + partial * func_76142_g(current - prev);
    }

    public static float func_219799_g(float partial, float start, float end) { return start + partial * (end - start); }

    /** Wraps degrees into [-180, 180). */
    public static float func_76142_g(float degrees) {
        float f = degrees % 360.0F;
        if (f >= 180.0F) f -= 360.0F;
        if (f < -180.0F) f += 360.0F;
        return f;
    }

    public static int func_76128_c(double value) { return (int) Math.floor(value); }

    public static float func_76131_a(float value, float min, float max) { return value < min ? min : value > max ? max : value; }

}
