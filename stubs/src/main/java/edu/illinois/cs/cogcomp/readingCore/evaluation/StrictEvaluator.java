// Stand-in for the reading framework's readingCore.evaluation.StrictEvaluator (the maker's library; no
// public registry serves it); written from this project's callers: a predicted mention is correct when its
// offsets equal a gold mention's.
package edu.illinois.cs.cogcomp.readingCore.evaluation;

import com.sri.faust.model.DocAnnotations;

import edu.illinois.cs.cogcomp.readingCore.common.MRResourceManager;

public class StrictEvaluator extends Evaluator {

    public StrictEvaluator(MRResourceManager rm) {
    }

    @Override
    protected boolean matches(DocAnnotations.Mention gold, DocAnnotations.Mention pred) {
        return gold.start == pred.start && gold.end == pred.end;
    }
}
