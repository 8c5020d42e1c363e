// Stand-in for the text-annotation library's edison.sentences.CoreferenceView (no public registry serves it);
// written from this project's callers: mentions linked to the canonical mention of their entity.
package edu.illinois.cs.cogcomp.edison.sentences;

import java.util.List;

public class CoreferenceView extends View {
    private static final long serialVersionUID = 1L;

    public CoreferenceView(String viewName, String viewGenerator, TextAnnotation ta, double score) {
        super(viewName, viewGenerator, ta, score);
    }

    /** Adds the canonical mention and each mention, linked from the canonical one with its score. */
    public void addCorefEdges(Constituent canonical, List<Constituent> mentions, double[] scores) {
        if (!constituents.contains(canonical))
            addConstituent(canonical);
        for (int i = 0; i < mentions.size(); i++) {
            Constituent m = mentions.get(i);
            if (m == canonical)
                continue;
            if (!constituents.contains(m))
                addConstituent(m);
            addRelation(new Relation("CoreferenceRelation", canonical, m, scores[i]));
        }
    }

    @Override
    protected View emptyCopy() {
        return new CoreferenceView(viewName, viewGenerator, textAnnotation, score);
    }
}
