// Stand-in for the text-annotation library's edison.sentences.Constituent (no public registry serves it);
// written from this project's callers: a labelled, scored token span [start, end) of one view.
package edu.illinois.cs.cogcomp.edison.sentences;

import edu.illinois.cs.cogcomp.core.datastructures.IntPair;

import java.io.Serializable;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

public class Constituent implements Serializable {
    private static final long serialVersionUID = 1L;

    private final String label;
    private final double score;
    private final String viewName;
    private final TextAnnotation textAnnotation;
    private final int start;
    private final int end;
    private final Map<String, String> attributes = new LinkedHashMap<String, String>();

    public Constituent(String label, String viewName, TextAnnotation ta, int start, int end) {
        this(label, 1.0, viewName, ta, start, end);
    }

    /** {@code end} is exclusive. */
    public Constituent(String label, double score, String viewName, TextAnnotation ta, int start, int end) {
        if (start < 0 || end < start || end > ta.size())
            throw new IllegalArgumentException("Bad token span [" + start + ", " + end + ") for " + ta.size() + " tokens");
        this.label = label;
        this.score = score;
        this.viewName = viewName;
        this.textAnnotation = ta;
        this.start = start;
        this.end = end;
    }

    public String getLabel() {
        return label;
    }

    public double getConstituentScore() {
        return score;
    }

    public String getViewName() {
        return viewName;
    }

    public TextAnnotation getTextAnnotation() {
        return textAnnotation;
    }

    public int getStartSpan() {
        return start;
    }

    /** Exclusive. */
    public int getEndSpan() {
        return end;
    }

    public IntPair getSpan() {
        return new IntPair(start, end);
    }

    public int size() {
        return end - start;
    }

    public int getNumberOfTokens() {
        return size();
    }

    public int getStartCharOffset() {
        if (start == textAnnotation.size())
            return textAnnotation.getText().length();
        return textAnnotation.getTokenCharacterOffset(start).getFirst();
    }

    /** Exclusive. */
    public int getEndCharOffset() {
        if (end == start)
            return getStartCharOffset();
        return textAnnotation.getTokenCharacterOffset(end - 1).getSecond();
    }

    public String getSurfaceString() {
        return textAnnotation.getText().substring(getStartCharOffset(), getEndCharOffset());
    }

    public int getSentenceId() {
        return textAnnotation.getSentenceId(start);
    }

    public String getAttribute(String key) {
        return attributes.get(key);
    }

    public void addAttribute(String key, String value) {
        attributes.put(key, value);
    }

    /** Same label, score, span and attributes, in another view. */
    public Constituent cloneForNewView(String newViewName) {
        Constituent c = new Constituent(label, score, newViewName, textAnnotation, start, end);
        c.attributes.putAll(attributes);
        return c;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Constituent))
            return false;
        Constituent c = (Constituent) o;
        return c.textAnnotation == textAnnotation && c.start == start && c.end == end && c.score == score
                && Objects.equals(c.label, label) && Objects.equals(c.viewName, viewName)
                && c.attributes.equals(attributes);
    }

    @Override
    public int hashCode() {
        return Objects.hash(label, viewName, start, end);
    }

    @Override
    public String toString() {
        return getSurfaceString();
    }
}
