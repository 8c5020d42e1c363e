// Stand-in for the maker's classifier library (edu.illinois.cs.cogcomp.lbjava, formerly LBJ2): the
// source of examples that training and evaluation read.
package edu.illinois.cs.cogcomp.lbjava.parse;

/** Hands out examples one at a time. */
public interface Parser {
    /** The next example, or null when there are no more. */
    Object next();

    /** Starts again from the first example. */
    void reset();

    /** Frees what the parser holds open. */
    void close();
}
