// Stand-in for Minecraft's TextComponent (host), not its code: base component keeping a style and sibling list.
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.List;

public abstract class TextComponent implements IFormattableTextComponent {
    private Style style = Style.field_240709_b_;
    private final List<ITextComponent> siblings = new ArrayList<>();

    /** This component's own text, without siblings. */
    abstract String contents();

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(contents());
        for (ITextComponent s : siblings) sb.append(s.getString());
        return sb.toString();
    }

    @Override
    public Style func_150256_b() {
        return style;
    }

    @Override
    public IFormattableTextComponent func_230530_a_(Style style) {
        this.style = style == null ? Style.field_240709_b_ : style;
        return this;
    }

    @Override
    public IFormattableTextComponent func_211708_a(TextFormatting formatting) {
        if (formatting == TextFormatting.RESET) style = Style.field_240709_b_;
        else if (formatting.func_96302_c()) style = style.func_240718_a_(Color.func_240744_a_(formatting));
        return this;
    }

    @Override
    public IFormattableTextComponent func_230529_a_(ITextComponent sibling) {
        siblings.add(sibling);
        return this;
    }
}
