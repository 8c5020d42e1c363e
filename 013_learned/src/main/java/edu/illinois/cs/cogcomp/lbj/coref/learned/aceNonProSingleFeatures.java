/*
 * Collects one feature from each of 27 child classifiers for a CExample into a vector in a fixed
 * order. It returns the vector through a single-entry cache for each thread, keyed by the identity
 * of the example. The vector is the base the other feature classes build on: it is listed directly
 * in the composite, crossed with the generated features, and paired with itself. classify rejects
 * any input that is not a CExample by ending the process. getCompositeChildren exposes the same
 * children in the same order.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

public class aceNonProSingleFeatures extends edu.illinois.cs.cogcomp.lbjava.classify.Classifier {
    /**
     * Each child is a static, shared instance. featureValue yields exactly one feature per child,
     * so the vector's length equals the number of children listed here.
     */
    private static final coNLLGenderMatchCached coNLLGenderMatchCached = new coNLLGenderMatchCached();
    private static final genderMatchCached genderMatchCached = new genderMatchCached();
    private static final numberMatchStrong numberMatchStrong = new numberMatchStrong();
    private static final headMatchSoon headMatchSoon = new headMatchSoon();
    private static final extentMatchSoon extentMatchSoon = new extentMatchSoon();
    private static final m1MentionType m1MentionType = new m1MentionType();
    private static final m2MentionType m2MentionType = new m2MentionType();
    private static final prenominalModifierOrHeadMatch prenominalModifierOrHeadMatch = new prenominalModifierOrHeadMatch();
    private static final substringHead substringHead = new substringHead();
    private static final soonAliasPredETypeCached soonAliasPredETypeCached = new soonAliasPredETypeCached();
    private static final areSynonyms areSynonyms = new areSynonyms();
    private static final areAntonyms areAntonyms = new areAntonyms();
    private static final areHypernyms areHypernyms = new areHypernyms();
    private static final headsShareHypernyms headsShareHypernyms = new headsShareHypernyms();
    private static final soonAppositive soonAppositive = new soonAppositive();
    private static final bothSpeak bothSpeak = new bothSpeak();
    private static final relativePronounFor relativePronounFor = new relativePronounFor();
    private static final compatibleMentsBetweenTo2 compatibleMentsBetweenTo2 = new compatibleMentsBetweenTo2();
    private static final secondIsFirst secondIsFirst = new secondIsFirst();
    private static final preModifierNamesCompatible preModifierNamesCompatible = new preModifierNamesCompatible();
    private static final mTypeProWord mTypeProWord = new mTypeProWord();
    private static final wneTypeProWordBetterCached wneTypeProWordBetterCached = new wneTypeProWordBetterCached();
    private static final wordNetETypeMatchBetterCached wordNetETypeMatchBetterCached = new wordNetETypeMatchBetterCached();
    private static final soonAliasNERETypeCached soonAliasNERETypeCached = new soonAliasNERETypeCached();
    private static final lastHeadWordPairs lastHeadWordPairs = new lastHeadWordPairs();
    private static final doNERLooseMatch doNERLooseMatch = new doNERLooseMatch();
    private static final doNERExactMatch doNERExactMatch = new doNERExactMatch();
    /**
     * exampleCache and cache form the cache together. A hit needs the very same object (==) on the
     * same thread; an equal but separate CExample, or a call from another thread, rebuilds the
     * vector.
     */
    private static ThreadLocal exampleCache = new ThreadLocal() {};
    private static ThreadLocal cache = new ThreadLocal() {};

    /**
     * Swapping in a new ThreadLocal empties the example slot for all threads at once, because get
     * on a fresh ThreadLocal yields null and classify never lets a null example through. The stale
     * vector stays in cache until the next miss overwrites it.
     */
    public static void clearCache() {
        exampleCache = new ThreadLocal() {};
    }

    public aceNonProSingleFeatures() {
        super();
        containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
        name = "aceNonProSingleFeatures";
    }

    public String getInputType() {
        return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample";
    }

    public String getOutputType() {
        return "discrete%";
    }

    private FeatureVector cachedFeatureValue(Object __example) {
        // Only the most recent example on each thread is remembered, so alternating between two
        // examples misses every time.
        if (__example == exampleCache.get()) return (FeatureVector) cache.get();
        exampleCache.set(__example);
        // The order of the calls below fixes each feature's position in this vector. The pair
        // conjunctions pick their left and right feature by position, so reordering these lines
        // changes the order inside those conjunctions.
        FeatureVector result = new FeatureVector();
        result.addFeature(coNLLGenderMatchCached.featureValue(__example));
        result.addFeature(genderMatchCached.featureValue(__example));
        result.addFeature(numberMatchStrong.featureValue(__example));
        result.addFeature(headMatchSoon.featureValue(__example));
        result.addFeature(extentMatchSoon.featureValue(__example));
        result.addFeature(m1MentionType.featureValue(__example));
        result.addFeature(m2MentionType.featureValue(__example));
        result.addFeature(prenominalModifierOrHeadMatch.featureValue(__example));
        result.addFeature(substringHead.featureValue(__example));
        result.addFeature(soonAliasPredETypeCached.featureValue(__example));
        result.addFeature(areSynonyms.featureValue(__example));
        result.addFeature(areAntonyms.featureValue(__example));
        result.addFeature(areHypernyms.featureValue(__example));
        result.addFeature(headsShareHypernyms.featureValue(__example));
        result.addFeature(soonAppositive.featureValue(__example));
        result.addFeature(bothSpeak.featureValue(__example));
        result.addFeature(relativePronounFor.featureValue(__example));
        result.addFeature(compatibleMentsBetweenTo2.featureValue(__example));
        result.addFeature(secondIsFirst.featureValue(__example));
        result.addFeature(preModifierNamesCompatible.featureValue(__example));
        result.addFeature(mTypeProWord.featureValue(__example));
        result.addFeature(wneTypeProWordBetterCached.featureValue(__example));
        result.addFeature(wordNetETypeMatchBetterCached.featureValue(__example));
        result.addFeature(soonAliasNERETypeCached.featureValue(__example));
        result.addFeature(lastHeadWordPairs.featureValue(__example));
        result.addFeature(doNERLooseMatch.featureValue(__example));
        result.addFeature(doNERExactMatch.featureValue(__example));
        cache.set(result);
        return result;
    }

    public FeatureVector classify(Object __example) {
        // Any input that is not a CExample, including null, is printed to standard error with its
        // class name (or null) and a stack trace. System.exit(1) then ends the JVM, and nothing is
        // returned.
        if (!(__example instanceof CExample)) {
            String type = __example == null ? "null" : __example.getClass().getName();
            System.err.println(new StringBuilder("Classifier 'aceNonProSingleFeatures(CExample)' defined on line 18 of aceCorefSPLearner.lbj received '")
                    .append(type).append("' as input.").toString());
            new Exception().printStackTrace();
            System.exit(1);
        }
        return cachedFeatureValue(__example);
    }

    public FeatureVector[] classify(Object[] examples) {
        // The test is on the array object itself. A null array, or one whose runtime type is not
        // CExample[], exits the same way even if every element is a CExample.
        if (!(examples instanceof CExample[])) {
            String type = examples == null ? "null" : examples.getClass().getName();
            System.err.println(new StringBuilder("Classifier 'aceNonProSingleFeatures(CExample)' defined on line 18 of aceCorefSPLearner.lbj received '")
                    .append(type).append("' as input.").toString());
            new Exception().printStackTrace();
            System.exit(1);
        }
        return super.classify(examples);
    }

    /**
     * Hash and equality depend only on the class, so all instances are equal, which matches their
     * shared static state.
     */
    public int hashCode() {
        return "aceNonProSingleFeatures".hashCode();
    }

    public boolean equals(Object o) {
        return o instanceof aceNonProSingleFeatures;
    }

    /**
     * Returns a fresh list of the 27 children in the order their features are added.
     */
    public java.util.LinkedList getCompositeChildren() {
        java.util.LinkedList result = new java.util.LinkedList();
        result.add(coNLLGenderMatchCached);
        result.add(genderMatchCached);
        result.add(numberMatchStrong);
        result.add(headMatchSoon);
        result.add(extentMatchSoon);
        result.add(m1MentionType);
        result.add(m2MentionType);
        result.add(prenominalModifierOrHeadMatch);
        result.add(substringHead);
        result.add(soonAliasPredETypeCached);
        result.add(areSynonyms);
        result.add(areAntonyms);
        result.add(areHypernyms);
        result.add(headsShareHypernyms);
        result.add(soonAppositive);
        result.add(bothSpeak);
        result.add(relativePronounFor);
        result.add(compatibleMentsBetweenTo2);
        result.add(secondIsFirst);
        result.add(preModifierNamesCompatible);
        result.add(mTypeProWord);
        result.add(wneTypeProWordBetterCached);
        result.add(wordNetETypeMatchBetterCached);
        result.add(soonAliasNERETypeCached);
        result.add(lastHeadWordPairs);
        result.add(doNERLooseMatch);
        result.add(doNERExactMatch);
        return result;
    }
}
