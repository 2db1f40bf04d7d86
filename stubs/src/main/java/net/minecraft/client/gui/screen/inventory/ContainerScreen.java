// Stand-in for Minecraft (host), not its code: a screen over a container: a centred panel, its background, buttons and foreground.
package net.minecraft.client.gui.screen.inventory;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.gui.IHasContainer;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.util.text.ITextComponent;

public abstract class ContainerScreen<T extends Container> extends Screen implements IHasContainer<T> {
    protected final T field_147002_h;
    protected final PlayerInventory field_213127_e;
    protected int field_146999_f = 176;
    protected int field_147000_g = 166;
    protected int field_147003_i;
    protected int field_147009_r;

    public ContainerScreen(T container, PlayerInventory inventory, ITextComponent title) {
        super(title);
        this.field_147002_h = container;
        this.field_213127_e = inventory;
    }

    @Override
    protected void func_231160_c_() {
        field_147003_i = (field_230708_k_ - field_146999_f) / 2;
        field_147009_r = (field_230709_l_ - field_147000_g) / 2;
    }

    @Override
    public void func_230430_a_(MatrixStack stack, int mouseX, int mouseY, float partialTicks) {
        func_230450_a_(stack, partialTicks, mouseX, mouseY);
        super.func_230430_a_(stack, mouseX, mouseY, partialTicks);
        // Slots, held items and tooltips are not drawn here; Minecraft draws them around the
        // foreground.
        stack.func_227860_a_();
        stack.func_227861_a_(field_147003_i, field_147009_r, 0.0D);
        func_230451_b_(stack, mouseX, mouseY);
        stack.func_227865_b_();
    }

    protected abstract void func_230450_a_(MatrixStack stack, float partialTicks, int mouseX, int mouseY);

    /**
     * Empty here; Minecraft's default draws the title and inventory labels.
     */
    protected void func_230451_b_(MatrixStack stack, int mouseX, int mouseY) {}

    @Override
    public T func_212873_a_() { return field_147002_h; }
}
