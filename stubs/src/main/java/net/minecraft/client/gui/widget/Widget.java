// Stand-in for Minecraft (host), not its code: a clickable area on a screen.
package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.util.text.ITextComponent;

public abstract class Widget extends AbstractGui implements IGuiEventListener {
    protected int field_230688_j_;
    protected int field_230689_k_;
    public int field_230690_l_;
    public int field_230691_m_;
    protected boolean field_230692_n_;
    public boolean field_230693_o_ = true;
    public boolean field_230694_p_ = true;
    private final ITextComponent message;

    public Widget(int x, int y, int width, int height, ITextComponent message) {
        this.field_230690_l_ = x;
        this.field_230691_m_ = y;
        this.field_230688_j_ = width;
        this.field_230689_k_ = height;
        this.message = message;
    }

    public void func_230430_a_(MatrixStack stack, int mouseX, int mouseY, float partialTicks) {
        if (!field_230694_p_) return;
        // Hover here also needs the widget to be active; Minecraft's hover test checks only the
        // bounds.
        field_230692_n_ = func_231047_b_(mouseX, mouseY);
        func_230431_b_(stack, mouseX, mouseY, partialTicks);
    }

    public void func_230431_b_(MatrixStack stack, int mouseX, int mouseY, float partialTicks) {
        // One blit with no label, unlike Minecraft, which draws two button halves and the message.
        func_238474_b_(stack, field_230690_l_, field_230691_m_, 0, 46, field_230688_j_, field_230689_k_);
    }

    public boolean func_230449_g_() { return field_230692_n_; }

    public void func_230443_a_(MatrixStack stack, int mouseX, int mouseY) {}

    public boolean func_231047_b_(double mouseX, double mouseY) {
        return field_230693_o_ && field_230694_p_ && mouseX >= field_230690_l_ && mouseY >= field_230691_m_
                && mouseX < field_230690_l_ + field_230688_j_ && mouseY < field_230691_m_ + field_230689_k_;
    }

    public void func_230982_a_(double mouseX, double mouseY) {}

    public void func_231000_a__(double mouseX, double mouseY) {}

    @Override
    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        if (button != 0 || !func_231047_b_(mouseX, mouseY)) return false;
        // No click sound plays here, unlike Minecraft.
        func_230982_a_(mouseX, mouseY);
        return true;
    }

    @Override
    public boolean func_231048_c_(double mouseX, double mouseY, int button) {
        if (button != 0) return false;
        func_231000_a__(mouseX, mouseY);
        return true;
    }

}
