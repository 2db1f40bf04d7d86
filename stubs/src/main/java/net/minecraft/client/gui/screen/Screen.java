// Stand-in for Minecraft (host), not its code: a screen with its buttons; clicks go to its children.
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.renderer.ItemRenderer;
import net.minecraft.util.text.ITextComponent;

public abstract class Screen extends AbstractGui implements IGuiEventListener {
    protected final ITextComponent field_230704_d_;
    protected final List<Widget> field_230710_m_ = new ArrayList<>();
    protected final List<IGuiEventListener> field_230705_e_ = new ArrayList<>();
    protected Minecraft field_230706_i_;
    protected ItemRenderer field_230707_j_;
    protected FontRenderer field_230712_o_;
    public int field_230708_k_;
    public int field_230709_l_;

    protected Screen(ITextComponent title) { this.field_230704_d_ = title; }

    public ITextComponent func_231171_q_() { return field_230704_d_; }

    public void func_231158_b_(Minecraft minecraft, int width, int height) {
        field_230706_i_ = minecraft;
        field_230707_j_ = minecraft.func_175599_af();
        field_230712_o_ = minecraft.field_71466_p;
        field_230708_k_ = width;
        field_230709_l_ = height;
        field_230710_m_.clear();
        field_230705_e_.clear();
        func_231160_c_();
    }

    protected void func_231160_c_() {}

    protected <T extends Widget> T func_230480_a_(T button) {
        field_230710_m_.add(button);
        field_230705_e_.add(button);
        return button;
    }

    public void func_230430_a_(MatrixStack stack, int mouseX, int mouseY, float partialTicks) {
        for (Widget button : field_230710_m_) button.func_230430_a_(stack, mouseX, mouseY, partialTicks);
    }

    @Override
    public boolean func_231044_a_(double mouseX, double mouseY, int button) {
        // The first child that takes the click ends the loop; unlike Minecraft, no focus or drag
        // state is set.
        for (IGuiEventListener child : field_230705_e_) if (child.func_231044_a_(mouseX, mouseY, button)) return true;
        return false;
    }

    @Override
    public boolean func_231048_c_(double mouseX, double mouseY, int button) {
        boolean any = false;
        // Every child gets the release, not only the one under the mouse as in Minecraft.
        for (IGuiEventListener child : field_230705_e_) any |= child.func_231048_c_(mouseX, mouseY, button);
        return any;
    }

}
