/*
 * Span variable for event spans, tagged with the EventSpanIdentifier component name.
 */
package edu.illinois.cs.cogcomp.reading.event.span;

import edu.illinois.cs.cogcomp.readingCore.common.ComponentNames;

import reading.modules.Span;
import reading.modules.SpanVariable;

public class EventSpanVariable extends SpanVariable {

	public EventSpanVariable(Span span) {
		super(ComponentNames.EventSpanIdentifier.name(), span);
	}
}
