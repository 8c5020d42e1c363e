// Stand-in for the text-annotation library's annotation.BasicTextAnnotationBuilder (no public registry
// serves it); written from this project's callers: builds an annotation from already tokenized sentences.
package edu.illinois.cs.cogcomp.annotation;

import edu.illinois.cs.cogcomp.core.datastructures.IntPair;
import edu.illinois.cs.cogcomp.core.datastructures.textannotation.TextAnnotation;

import java.util.ArrayList;
import java.util.List;

public class BasicTextAnnotationBuilder {

    private BasicTextAnnotationBuilder() {
    }

    /** The text is the tokens joined by single spaces; the sentences keep the given token boundaries. */
    public static TextAnnotation createTextAnnotationFromTokens(List<String[]> sentences) {
        StringBuilder text = new StringBuilder();
        List<String> tokens = new ArrayList<String>();
        List<IntPair> offsets = new ArrayList<IntPair>();
        int[] sentenceEnds = new int[sentences.size()];
        for (int s = 0; s < sentenceEnds.length; s++) {
            for (String token : sentences.get(s)) {
                if (text.length() > 0)
                    text.append(' ');
                offsets.add(new IntPair(text.length(), text.length() + token.length()));
                text.append(token);
                tokens.add(token);
            }
            sentenceEnds[s] = tokens.size();
        }
        return new TextAnnotation("", "", text.toString(), offsets.toArray(new IntPair[0]),
                tokens.toArray(new String[0]), sentenceEnds);
    }
}
