// Stand-in for Mojang's Brigadier command library, not its code: how a command argument is read from the input.
package com.mojang.brigadier.arguments;

import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** Reads one argument value at the reader's cursor, throwing on bad input. */
public interface ArgumentType<T> {
    T parse(StringReader reader) throws CommandSyntaxException;
}
