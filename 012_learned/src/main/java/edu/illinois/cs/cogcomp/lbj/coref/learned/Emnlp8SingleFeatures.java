/*
 * Builds a twenty-six-feature vector for a CExample and keeps the most recent result for each
 * thread. classify validates the input and passes it to cachedFeatureValue. That method checks
 * whether the same object was the last one seen on this thread; if not, it asks each static child
 * for one feature value and stores the new vector. Children are shared by all instances and
 * threads, and getCompositeChildren lists them in the same order the features are added.
 * clearCache drops the remembered examples so that later calls recompute.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

import java.util.LinkedList;

public class Emnlp8SingleFeatures extends Classifier {
    /** Default constructor. */
    public Emnlp8SingleFeatures() {
        // Sets the inherited fields that identify the classifier; the name is also what hashCode
        // hashes.
        containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
        name = "Emnlp8SingleFeatures";
    }

    public String getInputType() {
        return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample";
    }

    public String getOutputType() {
        return "discrete%";
    }


    /**
     * Memo with one slot per thread: exampleCache holds the last example object seen on this
     * thread and cache holds the vector built for it. For example, calling with a, then a again,
     * returns the same vector without consulting any child, while a, b, a rebuilds for a.
     */
    private FeatureVector cachedFeatureValue(Object __example)
    {
        // Uses identity (==), so an equal but distinct CExample misses and is rebuilt; null never
        // arrives here because classify exits first.
        if (__example == exampleCache.get())
            return (FeatureVector) cache.get();
        // The example is recorded before the children run, and the vector is stored only after all
        // of them finish.
        exampleCache.set(__example);
        FeatureVector result = new FeatureVector();
        {
            // Each featureValue call adds exactly one feature, giving twenty-six features in this
            // fixed order.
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
        }
        // The stored vector is the same object returned to every later caller with this example on
        // this thread.
        cache.set(result);
        return result;
    }

    public FeatureVector classify(Object __example) {
        // The wrong type or null leads to an error message with the type name and a stack trace,
        // then the process ends.
        if (!(__example instanceof edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample)) {
            String type = null == __example ? "null" : __example.getClass().getName();
            System.err.println("Classifier 'Emnlp8SingleFeatures(CExample)' defined on line 26 of emnlp8.lbj received '" + type + "' as input.");
            new Exception().printStackTrace();
            // exit(1) ends the JVM, so no exception reaches the caller.
            System.exit(1);
        }

        return cachedFeatureValue(__example);
    }

    public FeatureVector[] classify(Object[] examples) {
        // Accepts only an array whose runtime class is CExample[]; an empty such array passes,
        // while null or a plain Object[] ends the process.
        if (!(examples instanceof edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample[])) {
            String type = null == examples ? "null" : examples.getClass().getName();
            System.err.println("Classifier 'Emnlp8SingleFeatures(CExample)' defined on line 26 of emnlp8.lbj received '" + type + "' as input.");
            new Exception().printStackTrace();
            System.exit(1);
        }

        // The base class handles each element, so this class's validation still applies to each
        // element and, if the base class calls back into classify(Object), its cache does too.
        return super.classify(examples);
    }

    /** Hash code for this classifier. */
    public int hashCode() { return "Emnlp8SingleFeatures".hashCode(); }

    /** Equality with other Emnlp8SingleFeatures. */
    public boolean equals(Object o) { return o instanceof Emnlp8SingleFeatures; }

    /**
     * Static children: one shared instance of each, used by every Emnlp8SingleFeatures object and
     * thread.
     */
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
     * Returns a new list each time with the twenty-six children, matching the order in
     * cachedFeatureValue.
     */
    public LinkedList getCompositeChildren() {
        LinkedList result = new LinkedList();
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

    /**
     * Installing a new ThreadLocal makes every thread's next call miss; the old vector in cache
     * stays until that miss overwrites it.
     */
    public static void clearCache() { exampleCache = new ThreadLocal() { }; }


    /**
     * Each thread has its own slot, so threads never read each other's cached vectors.
     */
    static private ThreadLocal cache = new ThreadLocal() { };
    static private ThreadLocal exampleCache = new ThreadLocal() { };
}
