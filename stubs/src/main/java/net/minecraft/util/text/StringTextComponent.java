// Stand-in for Minecraft's StringTextComponent (host), not its code: a component of literal text.
package net.minecraft.util.text;

public class StringTextComponent extends TextComponent {
    private final String text;

    public StringTextComponent(String text) {
        this.text = text == null ? "" : text;
    }

    @Override
    String contents() {
        return text;
    }
}
