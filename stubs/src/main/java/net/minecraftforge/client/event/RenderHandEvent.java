// Stand-in for Forge (host), not its code: the first-person hand being drawn; cancelling hides it.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraftforge.eventbus.api.Event;

public class RenderHandEvent extends Event {
    private final Hand hand;
    private final MatrixStack stack;
    private final IRenderTypeBuffer buffers;
    private final int light;
    private final float partialTicks;
    private final ItemStack item;

    /**
     * Hand and item are kept without getters, whereas Forge exposes both plus swing and equip
     * progress.
     */
    public RenderHandEvent(Hand hand, MatrixStack stack, IRenderTypeBuffer buffers, int light, float partialTicks, ItemStack item) {
        this.hand = hand;
        this.stack = stack;
        this.buffers = buffers;
        this.light = light;
        this.partialTicks = partialTicks;
        this.item = item;
    }

    public MatrixStack getMatrixStack() { return stack; }

    public IRenderTypeBuffer getBuffers() { return buffers; }

    public int getLight() { return light; }

    public float getPartialTicks() { return partialTicks; }

}
