// Stand-in for Mojang's Brigadier command library, not its code: holds the command tree, parses input against it and runs the match.
package com.mojang.brigadier;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.ArgumentCommandNode;
import com.mojang.brigadier.tree.CommandNode;
import com.mojang.brigadier.tree.LiteralCommandNode;
import com.mojang.brigadier.tree.RootCommandNode;

/** Registers top-level commands and executes input (no leading slash, tokens separated by single spaces). */
public class CommandDispatcher<S> {
    private final RootCommandNode<S> root = new RootCommandNode<>();

    /** Builds the command and adds it under the root, replacing any command of the same name. */
    public LiteralCommandNode<S> register(LiteralArgumentBuilder<S> command) {
        LiteralCommandNode<S> node = Objects.requireNonNull(command, "command").build();
        root.addChild(node);
        return node;
    }

    /** Parses the input for the source and runs the command it reaches, returning that command's result. */
    public int execute(String input, S source) throws CommandSyntaxException {
        Objects.requireNonNull(input, "input");
        StringReader reader = new StringReader(input);
        Map<String, Object> arguments = new LinkedHashMap<>();
        CommandNode<S> node = root;

        while (node == root || reader.canRead()) {
            if (node != root) {
                // Each child's parse stops at a space or the end, so a space is next here.
                reader.skip();
            }
            CommandNode<S> next = matchChild(node, reader, source, arguments);
            if (next == null) {
                throw new CommandSyntaxException(node == root ? "Unknown command" : "Incorrect argument for command");
            }
            node = next;
        }

        Command<S> command = node.getCommand();
        if (command == null) {
            throw new CommandSyntaxException("Incomplete command");
        }
        return command.run(new CommandContext<>(source, arguments));
    }

    /**
     * Tries the usable children in order and returns the first that takes the input at the cursor,
     * leaving the cursor after it. Returns null if none does and no argument reported an error;
     * otherwise throws the first argument error.
     */
    private CommandNode<S> matchChild(CommandNode<S> node, StringReader reader, S source,
            Map<String, Object> arguments) throws CommandSyntaxException {
        int start = reader.getCursor();
        CommandSyntaxException firstError = null;
        for (CommandNode<S> child : node.getChildren()) {
            if (!child.canUse(source)) {
                continue;
            }
            reader.setCursor(start);
            if (child instanceof LiteralCommandNode) {
                if (reader.readUnquotedString().equals(child.getName())) {
                    return child;
                }
            } else if (child instanceof ArgumentCommandNode) {
                try {
                    Object value = ((ArgumentCommandNode<S, ?>) child).getType().parse(reader);
                    if (reader.canRead() && reader.peek() != ' ') {
                        throw new CommandSyntaxException(
                                "Expected whitespace to end one argument, but found trailing data");
                    }
                    arguments.put(child.getName(), value);
                    return child;
                } catch (CommandSyntaxException e) {
                    if (firstError == null) {
                        firstError = e;
                    }
                }
            }
        }
        reader.setCursor(start);
        if (firstError != null) {
            throw firstError;
        }
        return null;
    }
}
