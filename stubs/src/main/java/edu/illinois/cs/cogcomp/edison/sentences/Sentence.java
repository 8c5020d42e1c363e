// Stand-in for the text-annotation library's edison.sentences.Sentence (no public registry serves it);
// written from this project's callers: one sentence of a TextAnnotation and the views' parts inside it.
package edu.illinois.cs.cogcomp.edison.sentences;

import java.io.Serializable;
import java.util.Arrays;

public class Sentence implements Serializable {
    private static final long serialVersionUID = 1L;

    private final Constituent sentenceConstituent;

    public Sentence(Constituent sentenceConstituent) {
        this.sentenceConstituent = sentenceConstituent;
    }

    public Constituent getSentenceConstituent() {
        return sentenceConstituent;
    }

    public TextAnnotation getTextAnnotation() {
        return sentenceConstituent.getTextAnnotation();
    }

    public int getStartSpan() {
        return sentenceConstituent.getStartSpan();
    }

    /** Exclusive. */
    public int getEndSpan() {
        return sentenceConstituent.getEndSpan();
    }

    public String getText() {
        return sentenceConstituent.getSurfaceString();
    }

    public String[] getTokens() {
        return Arrays.copyOfRange(getTextAnnotation().getTokens(), getStartSpan(), getEndSpan());
    }

    /** The tokens joined by single spaces. */
    public String getTokenizedText() {
        return String.join(" ", getTokens());
    }

    /** A view of the same kind and name, holding the constituents that lie inside this sentence. */
    public View getView(String viewName) {
        View full = getTextAnnotation().getView(viewName);
        View part = full.emptyCopy();
        for (Constituent c : full.getConstituents())
            if (c.getStartSpan() >= getStartSpan() && c.getEndSpan() <= getEndSpan())
                part.copyConstituent(full, c);
        for (Relation r : full.getRelations())
            if (part.constituents.contains(r.getSource()) && part.constituents.contains(r.getTarget()))
                part.relations.add(r);
        return part;
    }

    @Override
    public String toString() {
        return getText();
    }
}
