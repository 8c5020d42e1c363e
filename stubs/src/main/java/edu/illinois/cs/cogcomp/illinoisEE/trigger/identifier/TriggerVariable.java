// Stand-in for the event extractor's illinoisEE.trigger.identifier.TriggerVariable (no public registry
// serves it); written from this project's callers: a span variable of the TriggerIdentifier task.
package edu.illinois.cs.cogcomp.illinoisEE.trigger.identifier;

import edu.illinois.cs.cogcomp.readingCore.common.ComponentNames;

import reading.modules.Span;
import reading.modules.SpanVariable;

public class TriggerVariable extends SpanVariable {
    private static final long serialVersionUID = 1L;

    public TriggerVariable(Span trigger) {
        super(ComponentNames.TriggerIdentifier.name(), trigger);
    }
}
