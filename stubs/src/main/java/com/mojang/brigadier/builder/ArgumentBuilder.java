// Stand-in for Mojang's Brigadier command library, not its code: the shared fluent builder for command tree nodes.
package com.mojang.brigadier.builder;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.tree.CommandNode;

/** Collects children, a requirement and a command; {@link #build()} turns them into a node. */
public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final List<ArgumentBuilder<S, ?>> children = new ArrayList<>();
    private Predicate<S> requirement = source -> true;
    private Command<S> command;

    ArgumentBuilder() {
    }

    /** Adds a child; a later child of the same name replaces an earlier one when built. */
    public T then(ArgumentBuilder<S, ?> argument) {
        children.add(Objects.requireNonNull(argument, "argument"));
        return self();
    }

    /** Sets the test a source must pass to use this node. */
    public T requires(Predicate<S> requirement) {
        this.requirement = Objects.requireNonNull(requirement, "requirement");
        return self();
    }

    /** Sets the command run when input ends at this node (null for none). */
    public T executes(Command<S> command) {
        this.command = command;
        return self();
    }

    public abstract CommandNode<S> build();

    Predicate<S> requirement() {
        return requirement;
    }

    Command<S> command() {
        return command;
    }

    /** Builds every child and adds it to the given node. */
    <N extends CommandNode<S>> N withChildren(N node) {
        for (ArgumentBuilder<S, ?> child : children) {
            node.addChild(child.build());
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
