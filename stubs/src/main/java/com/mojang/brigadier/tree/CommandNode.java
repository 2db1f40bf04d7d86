// Stand-in for Mojang's Brigadier command library, not its code: a node of the command tree (name, children, requirement, command).
package com.mojang.brigadier.tree;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

import com.mojang.brigadier.Command;

/** A node in the command tree. Children keep their insertion order; a child of the same name replaces the old one in place. */
public abstract class CommandNode<S> {
    private final String name;
    private final Predicate<S> requirement;
    private final Command<S> command;
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();

    CommandNode(String name, Predicate<S> requirement, Command<S> command) {
        this.name = Objects.requireNonNull(name, "name");
        this.requirement = Objects.requireNonNull(requirement, "requirement");
        this.command = command;
    }

    public String getName() {
        return name;
    }

    /** The command run when input ends at this node, or null if it has none. */
    public Command<S> getCommand() {
        return command;
    }

    /** Whether the source may use this node; a node it may not use counts as absent. */
    public boolean canUse(S source) {
        return requirement.test(source);
    }

    /** The children, in order. */
    public Collection<CommandNode<S>> getChildren() {
        return Collections.unmodifiableCollection(children.values());
    }

    /** Adds a child, replacing any existing child of the same name. */
    public void addChild(CommandNode<S> child) {
        Objects.requireNonNull(child, "child");
        if (child instanceof RootCommandNode) {
            throw new IllegalArgumentException("A root node cannot be a child");
        }
        children.put(child.getName(), child);
    }
}
