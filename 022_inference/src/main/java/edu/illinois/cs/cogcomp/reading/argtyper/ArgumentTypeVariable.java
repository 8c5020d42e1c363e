package edu.illinois.cs.cogcomp.reading.argtyper;

import edu.illinois.cs.cogcomp.readingCore.common.ComponentNames;

import reading.modules.SpanPair;
import reading.modules.SpanPairVariable;

/**
 * The role of an argument mention in an event: a (trigger, argument) span pair of the
 * MentionRoleClassifier task.
 */
public class ArgumentTypeVariable extends SpanPairVariable {
    private static final long serialVersionUID = 1L;

    /**
     * The task name is always MentionRoleClassifier; a caller gives only the span pair.
     */
    public ArgumentTypeVariable(SpanPair spanPair) {
        super(ComponentNames.MentionRoleClassifier.name(), spanPair);
    }
}
