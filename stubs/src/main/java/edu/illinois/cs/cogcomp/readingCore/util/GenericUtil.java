// Stand-in for the reading framework's readingCore.util.GenericUtil (the maker's library; no public
// registry serves it); written from this project's callers: helpers for equals and hashCode.
package edu.illinois.cs.cogcomp.readingCore.util;

import java.util.Objects;

public class GenericUtil {

    public static boolean areEqual(int a, int b) {
        return a == b;
    }

    /** Null-safe equality. */
    public static boolean areEqual(Object a, Object b) {
        return Objects.equals(a, b);
    }

    /** Folds the value into a running hash code. */
    public static int hash(int seed, int value) {
        return 37 * seed + value;
    }

    /** Folds the object's hash code (0 for null) into a running hash code. */
    public static int hash(int seed, Object value) {
        return hash(seed, value == null ? 0 : value.hashCode());
    }
}
