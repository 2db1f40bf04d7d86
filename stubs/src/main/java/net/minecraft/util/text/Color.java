// Stand-in for Minecraft's Color (host), not its code: an RGB text colour.
package net.minecraft.util.text;

import java.util.EnumMap;
import java.util.Map;

public final class Color {
    private static final Map<TextFormatting, Color> BY_FORMAT = new EnumMap<>(TextFormatting.class);
    static {
        for (TextFormatting f : TextFormatting.values())
            if (f.func_96302_c()) BY_FORMAT.put(f, new Color(f.func_211163_e()));
    }

    private final int rgb;

    private Color(int rgb) {
        this.rgb = rgb & 0xFFFFFF;
    }

    /** The colour of a colour formatting; null for non-colour formattings. */
    public static Color func_240744_a_(TextFormatting formatting) {
        return formatting == null ? null : BY_FORMAT.get(formatting);
    }

    @Override
    public String toString() {
        return String.format("#%06X", rgb);
    }
}
