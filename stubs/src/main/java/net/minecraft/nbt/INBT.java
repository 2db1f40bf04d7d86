// Stand-in for Minecraft's INBT (host), not its code: a named-binary-tag value.
package net.minecraft.nbt;

public interface INBT {
    /** Deep copy of this tag. */
    INBT func_74737_b();

    /** Readable SNBT-like text. */
    String toString();
}
