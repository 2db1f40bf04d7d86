// Stand-in for Minecraft's ITextComponent (host), not its code: a piece of styled chat/UI text.
package net.minecraft.util.text;

public interface ITextComponent {
    /** The plain text: own (translated) contents followed by all siblings. */
    String getString();

    Style func_150256_b();
}
