/*
 * Uses the WIKIFIER spans of each sentence as mention candidates. A span is kept only if the POS
 * tag of its first token and the tag of its last token each have a first letter in the matching
 * allow-list in Constants, and a kept span is cloned into the WIKIFIER view before it is returned.
 */
package edu.illinois.cs.cogcomp.mentionIdentifier.filter;

import edu.illinois.cs.cogcomp.edison.features.helpers.WordHelpers;
import edu.illinois.cs.cogcomp.edison.sentences.Constituent;
import edu.illinois.cs.cogcomp.edison.sentences.Sentence;
import edu.illinois.cs.cogcomp.edison.sentences.SpanLabelView;
import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.readingCore.common.Constants;

import java.util.LinkedList;
import java.util.List;

public class WikiFilter implements ConstituentFilter {

    @Override
    public List<Constituent> filter(TextAnnotation ta) {
        
        int numSen = ta.getNumberOfSentences();
        List<Constituent> filteredConstituents = new LinkedList<Constituent>();
        for (int idx = 0; idx < numSen; ++idx) {
            Sentence sen = ta.getSentence(idx);
            // The view is read per sentence, and the cast fails with a ClassCastException if the
            // sentence's WIKIFIER view is not a SpanLabelView.
            SpanLabelView wikifierView = (SpanLabelView) sen.getView("WIKIFIER");
            List<Constituent> wikiChunks = wikifierView.getConstituents();
            for (Constituent cons : wikiChunks) {
                // These spans are used as document token indices in getPOS, with end exclusive, so
                // the last token is end - 1.
                int start = cons.getStartSpan();
                int end = cons.getEndSpan();
                String posStart = WordHelpers.getPOS(ta, start);
                String posEnd = WordHelpers.getPOS(ta, end - 1);
                // Unlike ParsePhraseFilter, this uses allow-lists and tests only the coarse first
                // letter of each tag.
                if (Constants.validStartPOS.contains(posStart.substring(0, 1)) && Constants.validEndPOS.contains(posEnd.substring(0, 1))) {
                    Constituent c = cons.cloneForNewView("WIKIFIER");
                    filteredConstituents.add(c);
                }
            }
        }
        return filteredConstituents;
    }

}
