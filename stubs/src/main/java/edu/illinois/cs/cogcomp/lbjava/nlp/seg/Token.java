// Stand-in for the maker's classifier library (lbjava.nlp.seg.Token; no public registry serves it),
// written from this project's callers: one word with its character offsets in the source text.
package edu.illinois.cs.cogcomp.lbjava.nlp.seg;

public class Token {

    public String form;
    /** Offset of the first character. */
    public int start;
    /** Offset of the last character (inclusive). */
    public int end;
    /** The neighbouring tokens of the same sentence, or null at its edges. */
    public Token previous, next;

    public Token(String form, int start, int end) {
        this.form = form;
        this.start = start;
        this.end = end;
    }

    @Override
    public String toString() {
        return form;
    }
}
