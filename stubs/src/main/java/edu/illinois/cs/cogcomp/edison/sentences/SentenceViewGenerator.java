// Stand-in for the text-annotation library's sentence-view generator type (the fourth parameter of
// edison.sentences.TextAnnotation's constructor; no public registry serves it), written from this project's callers.
package edu.illinois.cs.cogcomp.edison.sentences;

import edu.illinois.cs.cogcomp.core.datastructures.IntPair;
import edu.illinois.cs.cogcomp.core.datastructures.Pair;

import java.io.Serializable;
import java.util.List;

public interface SentenceViewGenerator extends Serializable {

    /** The name recorded as the generator of the TOKENS and SENTENCE views. */
    String name();

    /**
     * Splits the text: the character span [start, end) of each token, and for each sentence the
     * exclusive index of its last token.
     */
    Pair<List<IntPair>, List<Integer>> tokenize(String text);
}
