// Stand-in for Forge (host), not its code: the HUD being drawn; Pre may be cancelled to skip an element.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;

import net.minecraft.client.MainWindow;
import net.minecraftforge.eventbus.api.Event;

public class RenderGameOverlayEvent extends Event {
    private final MatrixStack stack;
    private final float partialTicks;
    private final MainWindow window;
    private final ElementType type;

    public RenderGameOverlayEvent(MatrixStack stack, float partialTicks, MainWindow window, ElementType type) {
        this.stack = stack;
        this.partialTicks = partialTicks;
        this.window = window;
        this.type = type;
    }

    public MatrixStack getMatrixStack() { return stack; }

    public float getPartialTicks() { return partialTicks; }

    public MainWindow getWindow() { return window; }

    public ElementType getType() { return type; }

    /**
     * Only two of Forge's many element types exist here; hotbar, health, chat and the rest are
     * absent.
     */
    public enum ElementType { ALL, CROSSHAIRS }

    public static class Pre extends RenderGameOverlayEvent {
        public Pre(MatrixStack stack, float partialTicks, MainWindow window, ElementType type) { super(stack, partialTicks, window, type); }
    }

    public static class Post extends RenderGameOverlayEvent {
        public Post(MatrixStack stack, float partialTicks, MainWindow window, ElementType type) { super(stack, partialTicks, window, type); }
    }
}
