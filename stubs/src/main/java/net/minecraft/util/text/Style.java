// Stand-in for Minecraft's Style (host), not its code: an immutable text style (here just a colour).
package net.minecraft.util.text;

public final class Style {
    public static final Style field_240709_b_ = new Style(null);
    private final Color color;

    private Style(Color color) {
        this.color = color;
    }

    /** A copy of this style with the given colour (null clears it). */
    public Style func_240718_a_(Color color) {
        return new Style(color);
    }

    @Override
    public String toString() {
        return "Style{color=" + color + "}";
    }
}
