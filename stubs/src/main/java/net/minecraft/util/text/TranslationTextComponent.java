// Stand-in for Minecraft's TranslationTextComponent (host), not its code: a component translated by key with %s arguments.
package net.minecraft.util.text;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TranslationTextComponent extends TextComponent {
    private static final Pattern PLACEHOLDER = Pattern.compile("%(?:(\\d+)\\$)?([s%])");
    private final String key;
    private final Object[] args;

    public TranslationTextComponent(String key, Object... args) {
        this.key = key;
        this.args = args == null ? new Object[0] : args.clone();
    }

    @Override
    String contents() {
        String pattern = LanguageMap.translate(key);
        Matcher m = PLACEHOLDER.matcher(pattern);
        StringBuilder out = new StringBuilder();
        int next = 0, last = 0;
        while (m.find()) {
            out.append(pattern, last, m.start());
            last = m.end();
            if (m.group(2).equals("%")) { out.append('%'); continue; }
            int index = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
            // An out-of-range index keeps just that placeholder; Minecraft instead shows the whole
            // untranslated pattern when any argument is missing.
            if (index >= 0 && index < args.length) out.append(argText(args[index]));
            else out.append(m.group()); // no such argument: keep the placeholder as written
        }
        return out.append(pattern, last, pattern.length()).toString();
    }

    private static String argText(Object arg) {
        return arg instanceof ITextComponent c ? c.getString() : String.valueOf(arg);
    }
}
