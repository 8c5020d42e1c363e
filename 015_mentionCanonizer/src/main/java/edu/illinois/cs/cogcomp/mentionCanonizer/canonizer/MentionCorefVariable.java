/*
 * Wraps a span in a SpanVariable tagged with the MentionCanonizer component name.
 */
package edu.illinois.cs.cogcomp.mentionCanonizer.canonizer;

import edu.illinois.cs.cogcomp.readingCore.common.ComponentNames;

import reading.modules.Span;
import reading.modules.SpanVariable;

public class MentionCorefVariable extends SpanVariable {

  public MentionCorefVariable(Span span_) {
    super(ComponentNames.MentionCanonizer.name(), span_);
  }
}
