// Stand-in for Mojang's Brigadier command library, not its code: a rest-of-input string argument.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** A greedy string argument: all remaining input. Empty is refused. */
public class StringArgumentType implements ArgumentType<String> {
    private StringArgumentType() {
    }

    public static StringArgumentType greedyString() {
        return new StringArgumentType();
    }

    public static String getString(CommandContext<?> context, String name) {
        return context.getArgument(name, String.class);
    }

    @Override
    public String parse(StringReader reader) throws CommandSyntaxException {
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
