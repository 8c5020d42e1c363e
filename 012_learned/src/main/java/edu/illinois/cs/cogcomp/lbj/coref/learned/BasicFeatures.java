/*
 * Combines seventeen pair-level feature classifiers into one feature vector for a CExample.
 * classify checks the input type, then asks each static child classifier for its single feature
 * value and appends the values in a fixed order. getCompositeChildren reports the same children in
 * the same order. All instances share those children and compare equal to one another. An input of
 * the wrong type, or null, ends the whole process rather than throwing an exception.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

import java.util.LinkedList;

public class BasicFeatures extends Classifier {
    /** Default constructor. */
    public BasicFeatures() {
        // Sets the inherited package and name fields that identify this classifier; the name is
        // the same string that hashCode hashes.
        containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
        name = "BasicFeatures";
    }

    public String getInputType() {
        return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample";
    }

    public String getOutputType() {
        return "discrete%";
    }

    public FeatureVector classify(Object __example) {
        // A null input also fails instanceof, so it takes this branch and is reported as "null".
        if (!(__example instanceof edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample)) {
            String type = null == __example ? "null" : __example.getClass().getName();
            System.err.println("Classifier 'BasicFeatures(CExample)' defined on line 39 of emnlpBasicCoref.lbj received '" + type + "' as input.");
            new Exception().printStackTrace();
            // System.exit(1) stops the JVM, so callers never get an exception to catch, and the
            // code below can assume it has a CExample.
            System.exit(1);
        }

        FeatureVector __result;
        // Each child adds exactly one feature through featureValue, so the vector always holds
        // seventeen features in this order; when adding or moving a child, keep
        // getCompositeChildren in the same order.
        __result = new FeatureVector();
        __result.addFeature(genderMatchForBasic.featureValue(__example));
        __result.addFeature(numberMatch.featureValue(__example));
        __result.addFeature(headMatchSoon.featureValue(__example));
        __result.addFeature(extentMatchSoon.featureValue(__example));
        __result.addFeature(m1MentionType.featureValue(__example));
        __result.addFeature(m2MentionType.featureValue(__example));
        __result.addFeature(mentionTypes.featureValue(__example));
        __result.addFeature(noETypeAlias.featureValue(__example));
        __result.addFeature(soonAppositive.featureValue(__example));
        __result.addFeature(relativePronounFor.featureValue(__example));
        __result.addFeature(areSynonyms.featureValue(__example));
        __result.addFeature(areAntonyms.featureValue(__example));
        __result.addFeature(areHypernyms.featureValue(__example));
        __result.addFeature(headsShareHypernyms.featureValue(__example));
        __result.addFeature(bothSpeak.featureValue(__example));
        __result.addFeature(prenominalModifierOrHeadMatch.featureValue(__example));
        __result.addFeature(substringHead.featureValue(__example));
        return __result;
    }

    public FeatureVector[] classify(Object[] examples) {
        // The test is on the array's runtime class: an Object[] whose elements are all CExample
        // still fails here, while an empty CExample[] passes.
        if (!(examples instanceof edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample[])) {
            String type = null == examples ? "null" : examples.getClass().getName();
            System.err.println("Classifier 'BasicFeatures(CExample)' defined on line 39 of emnlpBasicCoref.lbj received '" + type + "' as input.");
            new Exception().printStackTrace();
            System.exit(1);
        }

        // Passes the work for each element to the array form in the base Classifier.
        return super.classify(examples);
    }

    /** Hash code for this classifier. */
    public int hashCode() { return "BasicFeatures".hashCode(); }

    /** Equality with other BasicFeatures. */
    public boolean equals(Object o) { return o instanceof BasicFeatures; }

    /**
     * The children are static, so every BasicFeatures object and every thread shares a single
     * instance of each.
     */
    private static final genderMatchForBasic genderMatchForBasic = new genderMatchForBasic();
    private static final numberMatch numberMatch = new numberMatch();
    private static final headMatchSoon headMatchSoon = new headMatchSoon();
    private static final extentMatchSoon extentMatchSoon = new extentMatchSoon();
    private static final m1MentionType m1MentionType = new m1MentionType();
    private static final m2MentionType m2MentionType = new m2MentionType();
    private static final mentionTypes mentionTypes = new mentionTypes();
    private static final noETypeAlias noETypeAlias = new noETypeAlias();
    private static final soonAppositive soonAppositive = new soonAppositive();
    private static final relativePronounFor relativePronounFor = new relativePronounFor();
    private static final areSynonyms areSynonyms = new areSynonyms();
    private static final areAntonyms areAntonyms = new areAntonyms();
    private static final areHypernyms areHypernyms = new areHypernyms();
    private static final headsShareHypernyms headsShareHypernyms = new headsShareHypernyms();
    private static final bothSpeak bothSpeak = new bothSpeak();
    private static final prenominalModifierOrHeadMatch prenominalModifierOrHeadMatch = new prenominalModifierOrHeadMatch();
    private static final substringHead substringHead = new substringHead();

    /**
     * Builds a new list on each call, holding the same seventeen children that classify uses, in
     * the same order.
     */
    public LinkedList getCompositeChildren() {
        LinkedList result = new LinkedList();
        result.add(genderMatchForBasic);
        result.add(numberMatch);
        result.add(headMatchSoon);
        result.add(extentMatchSoon);
        result.add(m1MentionType);
        result.add(m2MentionType);
        result.add(mentionTypes);
        result.add(noETypeAlias);
        result.add(soonAppositive);
        result.add(relativePronounFor);
        result.add(areSynonyms);
        result.add(areAntonyms);
        result.add(areHypernyms);
        result.add(headsShareHypernyms);
        result.add(bothSpeak);
        result.add(prenominalModifierOrHeadMatch);
        result.add(substringHead);
        return result;
    }
}
