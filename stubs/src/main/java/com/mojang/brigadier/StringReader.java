// Stand-in for Mojang's Brigadier command library, not its code: a cursor over command input used by argument parsing.
package com.mojang.brigadier;

import java.util.Objects;
import java.util.regex.Pattern;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

/** A cursor over a string. Failed reads leave the cursor where the read started. */
public class StringReader {
    private static final Pattern FLOAT = Pattern.compile("[-+]?(\\d+(\\.\\d*)?|\\.\\d+)");

    private final String string;
    private int cursor;

    public StringReader(String string) {
        this.string = Objects.requireNonNull(string, "string");
    }

    /** Whether at least one more character is left. */
    public boolean canRead() {
        return cursor < string.length();
    }

    /** The character under the cursor; IllegalStateException at the end of input. */
    public char peek() {
        if (!canRead()) {
            throw new IllegalStateException("No character left to read at position " + cursor);
        }
        return string.charAt(cursor);
    }

    /** Moves past the character under the cursor; IllegalStateException at the end of input. */
    public void skip() {
        if (!canRead()) {
            throw new IllegalStateException("No character left to skip at position " + cursor);
        }
        cursor++;
    }

    public int getCursor() {
        return cursor;
    }

    /** Used by the dispatcher to go back after a failed attempt. */
    void setCursor(int cursor) {
        if (cursor < 0 || cursor > string.length()) {
            throw new IndexOutOfBoundsException("Cursor " + cursor + " outside 0.." + string.length());
        }
        this.cursor = cursor;
    }

    /** The text from the cursor to the end. */
    public String getRemaining() {
        return string.substring(cursor);
    }

    /** Reads up to (not including) the next space or the end; may be empty. */
    public String readUnquotedString() {
        int start = cursor;
        while (canRead() && peek() != ' ') {
            cursor++;
        }
        return string.substring(start, cursor);
    }

    /** Reads a plain decimal number (e.g. 1, -0.5, .25) ending at a space or the end of input. */
    public float readFloat() throws CommandSyntaxException {
        int start = cursor;
        String text = readUnquotedString();
        if (text.isEmpty()) {
            cursor = start;
            throw new CommandSyntaxException("Expected float");
        }
        if (!FLOAT.matcher(text).matches()) {
            cursor = start;
            throw new CommandSyntaxException("Invalid float '" + text + "'");
        }
        float value = Float.parseFloat(text);
        if (Float.isInfinite(value)) {
            cursor = start;
            throw new CommandSyntaxException("Invalid float '" + text + "'");
        }
        return value;
    }

    /** Reads exactly {@code true} or {@code false}. */
    public boolean readBoolean() throws CommandSyntaxException {
        int start = cursor;
        String text = readUnquotedString();
        if (text.isEmpty()) {
            throw new CommandSyntaxException("Expected bool");
        }
        if (text.equals("true")) {
            return true;
        }
        if (text.equals("false")) {
            return false;
        }
        cursor = start;
        throw new CommandSyntaxException("Invalid bool, expected true or false but found '" + text + "'");
    }
}
