// Stand-in for Mojang's Brigadier command library, not its code: a single-word or rest-of-input string argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** A string argument: one word (up to the next space) or, if greedy, all remaining input. Empty is refused. */
public class StringArgumentType implements ArgumentType<String> {
    private final boolean greedy;

    private StringArgumentType(boolean greedy) {
        this.greedy = greedy;
    }

    public static StringArgumentType word() {
        return new StringArgumentType(false);
    }

    public static StringArgumentType greedyString() {
        return new StringArgumentType(true);
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
        if (!greedy) {
            String word = reader.readUnquotedString();
            if (word.isEmpty()) {
                throw new CommandSyntaxException("Expected word");
            }
            return word;
        }
        String rest = reader.getRemaining();
        if (rest.isEmpty()) {
            throw new CommandSyntaxException("Expected string");
        }
        while (reader.canRead()) {
            reader.skip();
        }
        return rest;
    }
}
