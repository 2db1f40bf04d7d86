// Stand-in for DataFixerUpper's Pair, not its code.
package com.mojang.datafixers.util;

import java.util.Objects;

/** An immutable pair of two values, either of which may be null. */
public final class Pair<F, S> {
    private final F first;
    private final S second;

    /**
     * The constructor is private here, so of is the only way to make a pair; in DataFixerUpper the
     * constructor is public.
     */
    private Pair(F first, S second) {
        this.first = first;
        this.second = second;
    }

    public static <F, S> Pair<F, S> of(F first, S second) {
        return new Pair<>(first, second);
    }

    public F getFirst() {
        return first;
    }

    public S getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Pair)) {
            return false;
        }
        Pair<?, ?> other = (Pair<?, ?>) o;
        return Objects.equals(first, other.first) && Objects.equals(second, other.second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
