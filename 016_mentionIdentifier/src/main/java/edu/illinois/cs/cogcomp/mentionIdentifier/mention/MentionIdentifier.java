/*
 * Gathers candidate mention spans from a static list of constituent filters and stores them as a
 * new span-label view on the text annotation. Each span is labelled with the types of the NER
 * constituents that cover it. configure replaces the shared filter list from a resource manager,
 * and labelNEMentionCandidates uses whatever list is current, so configure must run first for the
 * setting to take effect. getLabelsFromMentionConstituent reads back the full label list that
 * labelNEMentionCandidates stores on each mention.
 */
package edu.illinois.cs.cogcomp.mentionIdentifier.mention;

import edu.illinois.cs.cogcomp.core.datastructures.IntPair;
import edu.illinois.cs.cogcomp.edison.sentences.Constituent;
import edu.illinois.cs.cogcomp.edison.sentences.SpanLabelView;
import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.edison.sentences.View;
import edu.illinois.cs.cogcomp.mentionIdentifier.filter.ConstituentFilter;
import edu.illinois.cs.cogcomp.mentionIdentifier.filter.DummyFilter;
import edu.illinois.cs.cogcomp.mentionIdentifier.filter.ParsePhraseFilter;
import edu.illinois.cs.cogcomp.mentionIdentifier.filter.PosFilter;
import edu.illinois.cs.cogcomp.mentionIdentifier.filter.WikiFilter;
import edu.illinois.cs.cogcomp.readingCore.common.MRResourceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;

import reading.core.MRException;

/**
 * Finds candidate mentions with the configured constituent filters and labels each with the types
 * of the named entities ("NER" view) it overlaps, or "TRUE" when it overlaps none.
 *
 * Setting: mentionFilters, a comma-separated list of PosFilter, ParsePhraseFilter, WikiFilter and
 * DummyFilter (default PosFilter).
 */
public class MentionIdentifier {

    public static final String FILTERS_KEY = "mentionFilters";

    public static final String NER_VIEW = "NER";

    /** The constituent attribute that holds all the labels of a mention, comma-separated. */
    public static final String LABELS_ATTRIBUTE = "labels";

    /**
     * This default list is used until configure finds the mentionFilters key, and it is shared by
     * every caller in the JVM.
     */
    private static List<ConstituentFilter> filters = Arrays.<ConstituentFilter>asList(new PosFilter());

    /**
     * A null manager, or one without the key, leaves the current list as it is.
     */
    public static void configure(MRResourceManager rm_) {
        if (rm_ == null || !rm_.containsKey(FILTERS_KEY))
            return;
        List<ConstituentFilter> configured = new ArrayList<ConstituentFilter>();
        // Names split on commas with any spaces around them, so "PosFilter, WikiFilter" gives two
        // filters in that order.
        for (String name : rm_.getString(FILTERS_KEY).split("\\s*,\\s*")) {
            if (name.equals("PosFilter"))
                configured.add(new PosFilter());
            else if (name.equals("ParsePhraseFilter"))
                configured.add(new ParsePhraseFilter());
            else if (name.equals("WikiFilter"))
                configured.add(new WikiFilter());
            else if (name.equals("DummyFilter"))
                configured.add(new DummyFilter());
            else
                throw new IllegalArgumentException("Unknown mention filter '" + name + "' in " + FILTERS_KEY);
        }
        // The list is assigned only after every name has parsed, so an unknown name throws and
        // leaves the old filters in place.
        filters = configured;
    }

    /**
     * Adds a view of that name holding one constituent for each distinct candidate span, in text
     * order, and returns it.
     */
    public static View labelNEMentionCandidates(TextAnnotation ta_, String viewName_) throws MRException {
        // Spans are ordered by start, then by end, so the view receives its constituents in text
        // order and keeps a span found twice only once.
        TreeMap<IntPair, Constituent> candidates = new TreeMap<IntPair, Constituent>(
                Comparator.comparingInt(IntPair::getFirst).thenComparingInt(IntPair::getSecond));
        for (ConstituentFilter filter : filters) {
            List<Constituent> found;
            try {
                found = filter.filter(ta_);
            } catch (RuntimeException e) {
                // A filter's runtime failure is rethrown as MRException naming the filter, and a
                // null result is treated as no candidates.
                throw new MRException(filter.getClass().getSimpleName() + " failed: " + e);
            }
            if (found == null)
                continue;
            for (Constituent c : found)
                candidates.putIfAbsent(new IntPair(c.getStartSpan(), c.getEndSpan()), c);
        }

        // Without an NER view, every candidate is labelled TRUE.
        View ner = ta_.hasView(NER_VIEW) ? ta_.getView(NER_VIEW) : null;
        SpanLabelView view = new SpanLabelView(viewName_, MentionIdentifier.class.getSimpleName(), ta_, 1.0);
        for (Constituent c : candidates.values()) {
            // The LinkedHashSet drops repeated entity types and keeps the order in which
            // getConstituentsCovering returns them.
            Set<String> labels = new LinkedHashSet<String>();
            if (ner != null)
                for (Constituent ne : ner.getConstituentsCovering(c))
                    labels.add(ne.getLabel());
            if (labels.isEmpty())
                labels.add(MentionSpanVariable.Label.TRUE.name());
            // Only the first type becomes the view label: types PER then ORG give label PER and
            // the attribute "PER,ORG".
            Constituent m = view.addSpanLabel(c.getStartSpan(), c.getEndSpan(), labels.iterator().next(),
                    c.getConstituentScore());
            m.addAttribute(LABELS_ATTRIBUTE, String.join(",", labels));
        }
        ta_.addView(viewName_, view);
        return view;
    }

    /**
     * Constituents without the labels attribute fall back to their single view label.
     */
    public static List<String> getLabelsFromMentionConstituent(Constituent c_) {
        String labels = c_.getAttribute(LABELS_ATTRIBUTE);
        if (labels == null)
            return Arrays.asList(c_.getLabel());
        return Arrays.asList(labels.split(","));
    }
}
