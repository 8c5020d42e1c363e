// Stand-in for the reading framework's readingCore.util.MentionUtil (the maker's library; no public
// registry serves it); written from this project's callers: conversions between character spans
// (reading.modules.Span, end exclusive) and token constituents, and mention heads.
package edu.illinois.cs.cogcomp.readingCore.util;

import edu.illinois.cs.cogcomp.edison.sentences.Constituent;
import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.edison.sentences.TokenLabelView;
import edu.illinois.cs.cogcomp.readingCore.concept.Document;

import reading.core.MRException;
import reading.modules.Span;

public class MentionUtil {

    /** The constituent over the tokens that the character span [charStart, charEnd) touches. */
    public static Constituent createConstituent(int charStart, int charEnd, String viewName, String label,
            double score, TextAnnotation ta) {
        int start = ta.getTokenIdFromCharacterOffset(charStart);
        int last = ta.getTokenIdFromCharacterOffset(Math.max(charStart, charEnd - 1));
        if (start < 0 || last < 0)
            throw new IllegalArgumentException("Span [" + charStart + "," + charEnd + ") does not start and end in a token");
        return new Constituent(label, score, viewName, ta, start, last + 1);
    }

    public static Constituent createConstituentFromSpan(Span span, String viewName, String label, double score,
            TextAnnotation ta) {
        return createConstituent(span.getSpanCharacterStart(), span.getSpanCharacterEnd(), viewName, label, score, ta);
    }

    /** The constituent's character span, with its head token (see findHeadTokenOffset) as head. */
    public static Span createSpanFromConstituent(Constituent c) {
        int head = findHeadTokenOffset(c);
        TextAnnotation ta = c.getTextAnnotation();
        return new Span(c.getStartCharOffset(), c.getEndCharOffset(), ta.getTokenCharacterOffset(head).getFirst(),
                ta.getTokenCharacterOffset(head).getSecond());
    }

    public static String getSpanString(Document doc, Span span) {
        return doc.getTextAnnotation().getText().substring(span.getSpanCharacterStart(), span.getSpanCharacterEnd());
    }

    public static String getHeadSpanString(Document doc, Span span) {
        return doc.getTextAnnotation().getText().substring(span.getHeadCharacterStart(), span.getHeadCharacterEnd());
    }

    /** Whether the two constituents share a token. */
    public static boolean constituentsOverlap(Constituent a, Constituent b) {
        return a.getStartSpan() < b.getEndSpan() && b.getStartSpan() < a.getEndSpan();
    }

    /**
     * The head token of a noun phrase: the last noun before the first preposition, comma or
     * possessive ending that follows a noun ("the mayor of Paris" → mayor); without a "POS" view or
     * a noun, the last token.
     */
    public static int findHeadTokenOffset(Constituent c) {
        TextAnnotation ta = c.getTextAnnotation();
        int last = c.getEndSpan() - 1;
        if (!ta.hasView("POS") || !(ta.getView("POS") instanceof TokenLabelView))
            return last;
        TokenLabelView pos = (TokenLabelView) ta.getView("POS");
        int head = -1;
        for (int i = c.getStartSpan(); i < c.getEndSpan(); i++) {
            String tag = pos.getLabel(i);
            if (tag == null)
                continue;
            if (tag.startsWith("N"))
                head = i;
            else if (head >= 0 && (tag.equals("IN") || tag.equals(",") || tag.equals("POS") || tag.equals("WDT")))
                break;
        }
        return head >= 0 ? head : last;
    }

    /**
     * Checks that a mention's extent [start, end] and head [headStart, headEnd] (inclusive
     * character offsets) are well formed and the head lies inside the extent.
     */
    public static void checkMentionIndexConsistency(int start, int end, int headStart, int headEnd)
            throws MRException {
        if (start < 0 || end < start || headEnd < headStart || headStart < start || headEnd > end)
            throw new MRException("Inconsistent mention offsets: extent [" + start + "," + end + "], head ["
                    + headStart + "," + headEnd + "]");
    }
}
