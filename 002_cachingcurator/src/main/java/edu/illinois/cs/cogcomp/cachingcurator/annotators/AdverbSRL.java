/*
 * Builds a predicate-argument view named ADV_SRL in which each token whose part-of-speech tag
 * starts with "RB" becomes a one-token predicate with no arguments. The two-argument getView asks
 * the caching service for the LEMMA and POS views on the annotation, then scans tokens in order
 * and takes each predicate from the lemma view; the one-argument getView does no work and returns
 * null.
 */
package edu.illinois.cs.cogcomp.cachingcurator.annotators;

import edu.illinois.cs.cogcomp.cachingcurator.CachingAnnotator;
import edu.illinois.cs.cogcomp.cachingcurator.CachingAnnotatorService;
import edu.illinois.cs.cogcomp.edison.features.helpers.WordHelpers;
import edu.illinois.cs.cogcomp.edison.sentences.Constituent;
import edu.illinois.cs.cogcomp.edison.sentences.PredicateArgumentView;
import edu.illinois.cs.cogcomp.edison.sentences.TextAnnotation;
import edu.illinois.cs.cogcomp.edison.sentences.TokenLabelView;
import edu.illinois.cs.cogcomp.edison.sentences.View;
import edu.illinois.cs.cogcomp.thrift.base.AnnotationFailedException;
import edu.illinois.cs.cogcomp.thrift.base.ServiceUnavailableException;

import java.util.ArrayList;
import java.util.List;

import org.apache.thrift.TException;

/**
 * A quick hack to load adverb SRL annotations in. All relevant words (based on POS tag)
 * are just counted as 1 word long.
 */
public class AdverbSRL implements CachingAnnotator {
    public static final String VIEW_NAME = "ADV_SRL";

    public String[] getRequiredViews() {
        // Only LEMMA is listed, although getView also requests POS on its own.
        return new String[]{"LEMMA"};
    }

    public String getViewName() {
        return VIEW_NAME;
    }

    public View getView(TextAnnotation ta) {
        return null;
    }

    public View getView(TextAnnotation ta,
                                                  CachingAnnotatorService cachingCurator) throws TException,
                                                  AnnotationFailedException, ServiceUnavailableException {
        PredicateArgumentView view =
                new PredicateArgumentView(VIEW_NAME, "Heuristics", ta, 1.0);

        // The loop reads POS tags and the LEMMA view from ta, so both are requested before it.
        cachingCurator.requestView(ta, "LEMMA");
        cachingCurator.requestView(ta, "POS");
        TokenLabelView lemmaView = (TokenLabelView) ta.getView("LEMMA");
        for (int i = 0; i < ta.size(); i++) {
            String pos = WordHelpers.getPOS(ta, i);
            // A prefix test catches every adverb tag starting with "RB"; for "ran very quickly"
            // tagged VBD RB RB, tokens 1 and 2 become predicates.
            if (pos.startsWith("RB")) {
                Constituent predicate = lemmaView.getConstituentAtToken(i);
                List<Constituent> args = new ArrayList<Constituent>();
                // The argument list, relations and scores are all empty, so their lengths match at
                // zero and the predicate has no arguments.
                String[] relations = {};
                double[] scores = {};
                view.addPredicateArguments(predicate, args, relations, scores);
            }
        }

        return view;
    }

}
