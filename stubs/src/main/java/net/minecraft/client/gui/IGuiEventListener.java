// Stand-in for Minecraft (host), not its code: something on a screen that mouse clicks reach.
package net.minecraft.client.gui;

public interface IGuiEventListener {
    default boolean func_231044_a_(double mouseX, double mouseY, int button) { return false; }

    default boolean func_231048_c_(double mouseX, double mouseY, int button) { return false; }
}
