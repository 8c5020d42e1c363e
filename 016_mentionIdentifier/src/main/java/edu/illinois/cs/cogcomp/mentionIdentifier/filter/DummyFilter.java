/*
 * Implements the filter contract by returning null rather than a list, so any caller that iterates
 * the result must test for null first.
 */
package edu.illinois.cs.cogcomp.mentionIdentifier.filter;

import edu.illinois.cs.cogcomp.edison.sentences.Constituent;
import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;

import java.util.List;

public class DummyFilter implements ConstituentFilter {

    @Override
    public List<Constituent> filter(TextAnnotation ta) {
        return null;
    }

}
