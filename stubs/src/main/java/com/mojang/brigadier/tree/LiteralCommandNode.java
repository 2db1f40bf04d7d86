// Stand-in for Mojang's Brigadier command library, not its code: a tree node matched by one exact word.
package com.mojang.brigadier.tree;

import java.util.function.Predicate;

import com.mojang.brigadier.Command;

/** Matches when the next word of the input equals its name exactly. */
public class LiteralCommandNode<S> extends CommandNode<S> {
    public LiteralCommandNode(String literal, Predicate<S> requirement, Command<S> command) {
        super(literal, requirement, command);
        if (literal.isEmpty() || literal.indexOf(' ') >= 0) {
            throw new IllegalArgumentException("A literal must be one non-empty word: '" + literal + "'");
        }
    }
}
