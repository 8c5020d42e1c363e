// Stand-in for the reading framework's readingCore.evaluation.RelaxedEvaluator (the maker's library; no
// public registry serves it); written from this project's callers: a predicted mention is correct when it
// overlaps a gold mention.
package edu.illinois.cs.cogcomp.readingCore.evaluation;

import com.sri.faust.model.DocAnnotations;

import edu.illinois.cs.cogcomp.readingCore.common.MRResourceManager;

public class RelaxedEvaluator extends Evaluator {

    public RelaxedEvaluator(MRResourceManager rm) {
    }

    @Override
    protected boolean matches(DocAnnotations.Mention gold, DocAnnotations.Mention pred) {
        return pred.start < gold.end && gold.start < pred.end;
    }
}
