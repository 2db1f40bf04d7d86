// Stand-in for Mojang's Brigadier command library, not its code: the error for input that cannot be parsed or run.
package com.mojang.brigadier.exceptions;

/** Thrown for unknown, refused or incomplete commands, bad arguments and trailing input. */
public class CommandSyntaxException extends Exception {
    private static final long serialVersionUID = 1L;

    public CommandSyntaxException(String message) {
        super(message);
    }
}
