/*
 * Builds an eight-feature vector describing an IntroExample. classify rejects any other input,
 * including null, by printing an error and ending the process. It then asks each of eight shared
 * static child classifiers for one feature value and appends the values in a fixed order.
 * getCompositeChildren reports those children in the same order, and instances are interchangeable
 * under equals and hashCode.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import LBJ2.classify.Classifier;
import LBJ2.classify.FeatureVector;

import java.util.LinkedList;

public class IntroductionFeatures extends Classifier {
    /** Default constructor. */
    public IntroductionFeatures() {
        // Sets the inherited identification fields; the name matches the string used by hashCode.
        containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
        name = "IntroductionFeatures";
    }

    public String getInputType() {
        return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.IntroExample";
    }

    public String getOutputType() {
        return "discrete%";
    }

    public FeatureVector classify(Object __example) {
        // This test accepts only IntroExample, not the CExample accepted by the pair classifiers;
        // null fails it and is reported as "null".
        if (!(__example instanceof edu.illinois.cs.cogcomp.lbj.coref.ir.examples.IntroExample)) {
            String type = null == __example ? "null" : __example.getClass().getName();
            System.err.println("Classifier 'IntroductionFeatures(IntroExample)' defined on line 173 of introduction.lbj received '" + type + "' as input.");
            new Exception().printStackTrace();
            // The process ends here, so nothing below runs on bad input and callers cannot
            // recover.
            System.exit(1);
        }

        FeatureVector __result;
        // A new vector per call with no caching; each child contributes a single feature, eight in
        // all, in this order.
        __result = new FeatureVector();
        __result.addFeature(ieMtype.featureValue(__example));
        __result.addFeature(firstWord.featureValue(__example));
        __result.addFeature(isExactMatchPreceding.featureValue(__example));
        __result.addFeature(firstPostHeadWord.featureValue(__example));
        __result.addFeature(isThruHeadMatchPreceding.featureValue(__example));
        __result.addFeature(inQuotes.featureValue(__example));
        __result.addFeature(isGNMatchPreceding.featureValue(__example));
        __result.addFeature(longestSameHeadPreceding.featureValue(__example));
        return __result;
    }

    public FeatureVector[] classify(Object[] examples) {
        // The array's own runtime class must be IntroExample[]; an empty IntroExample[] passes,
        // and a null array ends the process.
        if (!(examples instanceof edu.illinois.cs.cogcomp.lbj.coref.ir.examples.IntroExample[])) {
            String type = null == examples ? "null" : examples.getClass().getName();
            System.err.println("Classifier 'IntroductionFeatures(IntroExample)' defined on line 173 of introduction.lbj received '" + type + "' as input.");
            new Exception().printStackTrace();
            System.exit(1);
        }

        return super.classify(examples);
    }

    /** Hash code for this classifier. */
    public int hashCode() { return "IntroductionFeatures".hashCode(); }

    /** Equality with other IntroductionFeatures. */
    public boolean equals(Object o) { return o instanceof IntroductionFeatures; }

    /**
     * Shared static children; every instance and thread uses the same eight objects.
     */
    private static final ieMtype ieMtype = new ieMtype();
    private static final firstWord firstWord = new firstWord();
    private static final isExactMatchPreceding isExactMatchPreceding = new isExactMatchPreceding();
    private static final firstPostHeadWord firstPostHeadWord = new firstPostHeadWord();
    private static final isThruHeadMatchPreceding isThruHeadMatchPreceding = new isThruHeadMatchPreceding();
    private static final inQuotes inQuotes = new inQuotes();
    private static final isGNMatchPreceding isGNMatchPreceding = new isGNMatchPreceding();
    private static final longestSameHeadPreceding longestSameHeadPreceding = new longestSameHeadPreceding();

    /**
     * Returns a fresh list with the eight children in the order classify adds their features.
     */
    public LinkedList getCompositeChildren() {
        LinkedList result = new LinkedList();
        result.add(ieMtype);
        result.add(firstWord);
        result.add(isExactMatchPreceding);
        result.add(firstPostHeadWord);
        result.add(isThruHeadMatchPreceding);
        result.add(inQuotes);
        result.add(isGNMatchPreceding);
        result.add(longestSameHeadPreceding);
        return result;
    }
}
