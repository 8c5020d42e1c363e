/*
 * Defines the contract for components that take an annotated text and return a list of candidate
 * mention constituents.
 */
package edu.illinois.cs.cogcomp.mentionIdentifier.filter;

import edu.illinois.cs.cogcomp.edison.sentences.Constituent;
import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;

import java.util.List;

public interface ConstituentFilter {

    public List<Constituent> filter(TextAnnotation ta);
}
