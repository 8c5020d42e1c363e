// Stand-in for the text-annotation library's edison.sentences.View (no public registry serves it);
// written from this project's callers: a named layer of constituents and relations over a TextAnnotation.
package edu.illinois.cs.cogcomp.edison.sentences;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class View implements Serializable {
    private static final long serialVersionUID = 1L;

    protected final String viewName;
    protected final String viewGenerator;
    protected final TextAnnotation textAnnotation;
    protected final double score;
    protected final List<Constituent> constituents = new ArrayList<Constituent>();
    protected final List<Relation> relations = new ArrayList<Relation>();

    public View(String viewName, String viewGenerator, TextAnnotation ta, double score) {
        this.viewName = viewName;
        this.viewGenerator = viewGenerator;
        this.textAnnotation = ta;
        this.score = score;
    }

    public String getViewName() {
        return viewName;
    }

    public List<Constituent> getConstituents() {
        return constituents;
    }

    public List<Relation> getRelations() {
        return relations;
    }

    public void addConstituent(Constituent c) {
        constituents.add(c);
    }

    public void addRelation(Relation r) {
        relations.add(r);
    }

    /** The constituents that share at least one token with [start, end). */
    public List<Constituent> getConstituentsCoveringSpan(int start, int end) {
        List<Constituent> out = new ArrayList<Constituent>();
        for (Constituent c : constituents)
            if (c.getStartSpan() < end && start < c.getEndSpan())
                out.add(c);
        return out;
    }

    public List<Constituent> getConstituentsCovering(Constituent c) {
        return getConstituentsCoveringSpan(c.getStartSpan(), c.getEndSpan());
    }

    public List<Constituent> getConstituentsCoveringToken(int tokenId) {
        return getConstituentsCoveringSpan(tokenId, tokenId + 1);
    }

    /** An empty view of the same kind and name, used for the part of a view inside one sentence. */
    protected View emptyCopy() {
        return new View(viewName, viewGenerator, textAnnotation, score);
    }

    /** Adds a constituent of the view {@code from} (which this view is a part of) as it is. */
    protected void copyConstituent(View from, Constituent c) {
        constituents.add(c);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        for (Constituent c : constituents)
            sb.append(c.getLabel()).append('[').append(c.getSurfaceString()).append("] ");
        return sb.toString().trim();
    }
}
