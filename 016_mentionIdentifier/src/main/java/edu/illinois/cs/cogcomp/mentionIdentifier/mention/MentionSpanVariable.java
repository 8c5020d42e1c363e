/*
 * Defines the span variable type used for mention identification, tagged with the
 * MentionIdentifier component name as its task.
 */
package edu.illinois.cs.cogcomp.mentionIdentifier.mention;

import edu.illinois.cs.cogcomp.readingCore.common.ComponentNames;

import java.util.Set;
import java.util.TreeSet;

import reading.modules.Span;
import reading.modules.SpanVariable;

public class MentionSpanVariable extends SpanVariable {
    public static final String TASKNAME = ComponentNames.MentionIdentifier
            .name();

    public enum Label {
        TRUE, FALSE
    };

    /**
     * Filled once at class load from the Label enum, so this sorted set holds "FALSE" then "TRUE".
     */
    public static Set<String> labels = new TreeSet<String>();
    static {
        for (Label lab : Label.values()) {
            labels.add(lab.name());
        }
    }

    public MentionSpanVariable(Span mention_) {
        super(TASKNAME, mention_);
    }
}
