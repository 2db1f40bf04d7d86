// Stand-in for Minecraft (host), not its code: the game window; only its scaled size matters here.
package net.minecraft.client;

public class MainWindow {
    private final int width;
    private final int height;

    public MainWindow(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int func_198107_o() { return width; }

    public int func_198087_p() { return height; }
}
