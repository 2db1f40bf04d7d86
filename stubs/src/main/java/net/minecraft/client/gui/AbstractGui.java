// Stand-in for Minecraft (host), not its code: drawing helpers for screens (recorded).
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

public abstract class AbstractGui {
    /**
     * Here fill, like blit below, ignores the matrix stack; Minecraft's transforms by it.
     */
    public static void func_238467_a_(MatrixStack stack, int x1, int y1, int x2, int y2, int colour) {
        RenderSystem.record("fill", List.of(new float[]{x1, y1}, new float[]{x2, y2}), Integer.toHexString(colour));
    }

    public static void func_238471_a_(MatrixStack stack, FontRenderer font, String text, int x, int y, int colour) {
        font.func_238421_b_(stack, text, x - font.func_78256_a(text) / 2.0F, y, colour);
    }

    public void func_238474_b_(MatrixStack stack, int x, int y, int u, int v, int width, int height) {
        RenderSystem.record("blit", List.of(new float[]{x, y, u, v}, new float[]{x + width, y + height, u + width, v + height}), null);
    }
}
