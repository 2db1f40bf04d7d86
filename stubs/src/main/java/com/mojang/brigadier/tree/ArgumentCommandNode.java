// Stand-in for Mojang's Brigadier command library, not its code: a tree node that parses a named value with an ArgumentType.
package com.mojang.brigadier.tree;

import java.util.Objects;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;

/** Matches when its ArgumentType parses the input at the cursor; the value is stored under its name. */
public class ArgumentCommandNode<S, T> extends CommandNode<S> {
    private final ArgumentType<T> type;

    public ArgumentCommandNode(String name, ArgumentType<T> type, Predicate<S> requirement, Command<S> command) {
        super(name, requirement, command);
        this.type = Objects.requireNonNull(type, "type");
    }

    public ArgumentType<T> getType() {
        return type;
    }
}
