// Stand-in for the text-annotation library's newer core.datastructures.textannotation.TextAnnotation (no
// public registry serves it); written from this project's callers. The same thing as the older
// edison.sentences.TextAnnotation, under the newer package name, so it is that class.
package edu.illinois.cs.cogcomp.core.datastructures.textannotation;

import edu.illinois.cs.cogcomp.core.datastructures.IntPair;

public class TextAnnotation extends edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation {
    private static final long serialVersionUID = 1L;

    /** Tokens with their character spans [start, end) in the text, and each sentence's exclusive end token. */
    public TextAnnotation(String corpusId, String id, String text, IntPair[] tokenCharOffsets, String[] tokens,
            int[] sentenceEndPositions) {
        super(corpusId, id, text, tokenCharOffsets, tokens, sentenceEndPositions);
    }
}
