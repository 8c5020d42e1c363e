/*
 * Scores mention spans under StrictEvaluator's exact-match rules, comparing argument mention spans
 * only.
 */
package edu.illinois.cs.cogcomp.mentionIdentifier.evaluation;

import com.sri.faust.model.DocAnnotations;

import edu.illinois.cs.cogcomp.readingCore.common.MRResourceManager;
import edu.illinois.cs.cogcomp.readingCore.evaluation.Result;
import edu.illinois.cs.cogcomp.readingCore.evaluation.StrictEvaluator;

public class MentionSpanExactEvaluator extends StrictEvaluator {

    public MentionSpanExactEvaluator(MRResourceManager rm_) {
        super(rm_);
    }

    @Override
    public Result evaluate(DocAnnotations goldAnns_, DocAnnotations predAnns_, String origFileText_) {

        // A fresh Result per call keeps each document's counts separate; the inherited
        // compareArgumentMentionSpans fills it.
        Result localRes = new Result();
        compareArgumentMentionSpans(goldAnns_, predAnns_, localRes, origFileText_);
        return localRes;
    }
}
