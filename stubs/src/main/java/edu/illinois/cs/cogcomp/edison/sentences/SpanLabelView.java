// Stand-in for the text-annotation library's edison.sentences.SpanLabelView (no public registry serves it);
// written from this project's callers: a view of labelled token spans (NER, TIMEX, SENTENCE, WIKIFIER).
package edu.illinois.cs.cogcomp.edison.sentences;

public class SpanLabelView extends View {
    private static final long serialVersionUID = 1L;

    public SpanLabelView(String viewName, String viewGenerator, TextAnnotation ta, double score) {
        super(viewName, viewGenerator, ta, score);
    }

    /** Adds the span [start, end) with a label and returns its constituent. */
    public Constituent addSpanLabel(int start, int end, String label, double score) {
        Constituent c = new Constituent(label, score, viewName, textAnnotation, start, end);
        addConstituent(c);
        return c;
    }

    @Override
    protected View emptyCopy() {
        return new SpanLabelView(viewName, viewGenerator, textAnnotation, score);
    }
}
