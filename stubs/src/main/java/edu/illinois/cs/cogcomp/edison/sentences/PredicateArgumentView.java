// Stand-in for the text-annotation library's edison.sentences.PredicateArgumentView (no public registry serves it);
// written from this project's callers: predicates, each with labelled relations to its arguments.
package edu.illinois.cs.cogcomp.edison.sentences;

import java.util.List;

public class PredicateArgumentView extends View {
    private static final long serialVersionUID = 1L;

    public PredicateArgumentView(String viewName, String viewGenerator, TextAnnotation ta, double score) {
        super(viewName, viewGenerator, ta, score);
    }

    /**
     * Copies the predicate and the arguments into this view and links them; {@code relations} and
     * {@code scores} run parallel to {@code args}. Empty lists record a bare predicate.
     */
    public void addPredicateArguments(Constituent predicate, List<Constituent> args, String[] relations,
            double[] scores) {
        if (args.size() != relations.length || args.size() != scores.length)
            throw new IllegalArgumentException("arguments, relations and scores differ in length");
        Constituent pred = predicate.cloneForNewView(viewName);
        addConstituent(pred);
        for (int i = 0; i < args.size(); i++) {
            Constituent arg = args.get(i).cloneForNewView(viewName);
            addConstituent(arg);
            addRelation(new Relation(relations[i], pred, arg, scores[i]));
        }
    }

    @Override
    protected View emptyCopy() {
        return new PredicateArgumentView(viewName, viewGenerator, textAnnotation, score);
    }
}
