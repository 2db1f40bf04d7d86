// Stand-in for Mojang's Brigadier command library, not its code: the nameless top of the command tree.
package com.mojang.brigadier.tree;

/** The root of the tree: always usable, never runs anything itself. */
public class RootCommandNode<S> extends CommandNode<S> {
    public RootCommandNode() {
        super("", source -> true, null);
    }
}
