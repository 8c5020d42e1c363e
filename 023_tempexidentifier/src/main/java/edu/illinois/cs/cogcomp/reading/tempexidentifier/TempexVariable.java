/*
 * Wraps one time-expression span as a span variable whose task name is the TempexIdentifier
 * component name, tying it to this component.
 */
package edu.illinois.cs.cogcomp.reading.tempexidentifier;

import edu.illinois.cs.cogcomp.readingCore.common.ComponentNames;

import reading.modules.Span;
import reading.modules.SpanVariable;

public class TempexVariable extends SpanVariable {

    private static final String TASK_NAME = ComponentNames.TempexIdentifier.name();

    public TempexVariable(Span mention) {
        super(TASK_NAME, mention);
    }

}
