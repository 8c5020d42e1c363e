// Stand-in for the text-annotation library's core.datastructures.IntPair (no public registry serves it);
// written from this project's callers: a pair of ints (e.g. a token or character span), usable as a map key.
package edu.illinois.cs.cogcomp.core.datastructures;

import java.io.Serializable;

public class IntPair implements Serializable {
    private static final long serialVersionUID = 1L;

    private final int first;
    private final int second;

    public IntPair(int first, int second) {
        this.first = first;
        this.second = second;
    }

    public int getFirst() {
        return first;
    }

    public int getSecond() {
        return second;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof IntPair && ((IntPair) o).first == first && ((IntPair) o).second == second;
    }

    @Override
    public int hashCode() {
        return 31 * first + second;
    }

    @Override
    public String toString() {
        return "(" + first + ", " + second + ")";
    }
}
