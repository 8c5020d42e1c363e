// Stand-in for the reading framework's readingCore.evaluation.Evaluator (the maker's library; no public
// registry serves it); written from this project's callers: scores one document's predicted mentions
// against the gold ones, and keeps the text of the correct, false-positive and false-negative spans of all
// documents it scored.
package edu.illinois.cs.cogcomp.readingCore.evaluation;

import com.sri.faust.model.DocAnnotations;

import java.util.ArrayList;
import java.util.List;

public abstract class Evaluator {

    private final List<String> correctSpanStrings = new ArrayList<String>();
    private final List<String> falsePosSpanStrings = new ArrayList<String>();
    private final List<String> falseNegSpanStrings = new ArrayList<String>();

    /** The counts of one document, matched by {@link #matches}. */
    public Result evaluate(DocAnnotations goldAnns, DocAnnotations predAnns, String origText) {
        Result r = new Result();
        compareArgumentMentionSpans(goldAnns, predAnns, r, origText);
        return r;
    }

    /** Whether a predicted mention matches a gold one. */
    protected abstract boolean matches(DocAnnotations.Mention gold, DocAnnotations.Mention pred);

    /**
     * Counts the predicted mentions that match a gold mention (each gold mention matched once),
     * adds the counts to the result and records the span strings.
     */
    protected void compareArgumentMentionSpans(DocAnnotations goldAnns, DocAnnotations predAnns, Result result,
            String origText) {
        List<DocAnnotations.Mention> unmatchedGold = new ArrayList<DocAnnotations.Mention>(goldAnns.getMentions());
        int correct = 0;
        for (DocAnnotations.Mention p : predAnns.getMentions()) {
            DocAnnotations.Mention hit = null;
            for (DocAnnotations.Mention g : unmatchedGold)
                if (matches(g, p)) {
                    hit = g;
                    break;
                }
            if (hit != null) {
                unmatchedGold.remove(hit);
                correct++;
                correctSpanStrings.add(text(origText, p));
            } else
                falsePosSpanStrings.add(text(origText, p));
        }
        for (DocAnnotations.Mention g : unmatchedGold)
            falseNegSpanStrings.add(text(origText, g));
        result.addCounts(correct, goldAnns.getMentions().size(), predAnns.getMentions().size());
    }

    private static String text(String origText, DocAnnotations.Mention m) {
        if (origText == null || m.start < 0 || m.end > origText.length() || m.end < m.start)
            return m.start + "-" + m.end;
        return origText.substring(m.start, m.end);
    }

    public List<String> getCorrectSpanStrings() {
        return correctSpanStrings;
    }

    public List<String> getFalsePosSpanStrings() {
        return falsePosSpanStrings;
    }

    public List<String> getFalseNegSpanStrings() {
        return falseNegSpanStrings;
    }
}
