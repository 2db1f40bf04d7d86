// Stand-in for Minecraft (host), not its code: the hurt/white overlay packed into one int.
package net.minecraft.client.renderer.texture;

public class OverlayTexture {
    public static final int field_229196_a_ = 10 << 16;
}
