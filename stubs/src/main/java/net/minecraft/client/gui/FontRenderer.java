// Stand-in for Minecraft (host), not its code: draws text (recorded); every character is 6 pixels wide.
package net.minecraft.client.gui;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.List;

import net.minecraft.util.math.vector.Vector4f;

public class FontRenderer {

    public int func_238421_b_(MatrixStack stack, String text, float x, float y, int colour) {
        Vector4f at = new Vector4f(x, y, 0.0F, 1.0F);
        at.func_229372_a_(stack.func_227866_c_().func_227870_a_());
        RenderSystem.record("text", List.of(new float[]{at.func_195910_a(), at.func_195913_b(), colour}), text);
        return (int) x + func_78256_a(text);
    }

    public int func_78256_a(String text) { return text.length() * 6; }
}
