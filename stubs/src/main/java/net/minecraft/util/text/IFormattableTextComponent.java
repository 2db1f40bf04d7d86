// Stand-in for Minecraft's IFormattableTextComponent (host), not its code: a text component whose style and siblings can change.
package net.minecraft.util.text;

public interface IFormattableTextComponent extends ITextComponent {
    /** Replaces the style. */
    IFormattableTextComponent func_230530_a_(Style style);

    /** Applies a formatting; a colour formatting sets the style's colour. */
    IFormattableTextComponent func_211708_a(TextFormatting formatting);

    /** Appends a sibling component. */
    IFormattableTextComponent func_230529_a_(ITextComponent sibling);
}
