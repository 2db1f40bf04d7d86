// Stand-in for Minecraft (host), not its code: render state; nothing is drawn, each draw is recorded with the bound texture and colour for tests and the console.
package com.mojang.blaze3d.systems;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;

import net.minecraft.util.ResourceLocation;

public class RenderSystem {
    /** One recorded draw: what kind, with which texture and colour, at which points. */
    public record Draw(String kind, ResourceLocation texture, float[] colour, List<float[]> vertices, String text) {}

    private static final List<Draw> DRAWN = new ArrayList<>();
    private static final Deque<float[]> SCALES = new ArrayDeque<>();
    private static float[] colour = {1.0F, 1.0F, 1.0F, 1.0F};
    private static float[] scale = {1.0F, 1.0F, 1.0F};
    private static ResourceLocation texture;
    private static boolean blend;

    public static List<Draw> drawn() { return DRAWN; }

    public static void newFrame() {
        DRAWN.clear();
        SCALES.clear();
        scale = new float[]{1.0F, 1.0F, 1.0F};
    }

    public static void bindTexture(ResourceLocation location) { texture = location; }

    /** Records a draw; 2D points are scaled by the legacy matrix set with scalef. */
    public static void record(String kind, List<float[]> vertices, String text) {
        List<float[]> scaled = new ArrayList<>();
        for (float[] v : vertices) {
            float[] s = v.clone();
            for (int i = 0; i < Math.min(3, s.length); i++) s[i] *= scale[i];
            scaled.add(s);
        }
        DRAWN.add(new Draw(kind, texture, colour.clone(), scaled, text));
    }

    /** Records a draw whose points are still being added (a model drawn into a buffer). */
    public static List<float[]> recordOpen(String kind) {
        List<float[]> vertices = new ArrayList<>();
        DRAWN.add(new Draw(kind, texture, colour.clone(), vertices, null));
        return vertices;
    }

    public static void enableBlend() { blend = true; }

    public static void disableBlend() { blend = false; }

    public static void defaultBlendFunc() {}

    public static void color4f(float r, float g, float b, float a) { colour = new float[]{r, g, b, a}; }

    public static void enableDepthTest() {}

    public static void disableDepthTest() {}

    public static void enableAlphaTest() {}

    public static void disableAlphaTest() {}

    public static void pushMatrix() { SCALES.push(scale.clone()); }

    public static void popMatrix() { scale = SCALES.pop(); }

    public static void scalef(float x, float y, float z) {
        scale[0] *= x;
        scale[1] *= y;
        scale[2] *= z;
    }

    public static void scaled(double x, double y, double z) { scalef((float) x, (float) y, (float) z); }
}
