/*
 * Builds, for one CExample, the conjunction of each feature from aceNonProSingleFeatures with each
 * feature from aceNonProGeneratedFeatures, skips pairs whose two features are equal, and returns
 * the result sorted. classify checks the input type and then calls cachedFeatureValue. That method
 * keeps the last example and its vector for each thread, so a repeat call with the same object
 * returns the stored vector without recomputing it.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

public class aceNonProFeature$$2 extends edu.illinois.cs.cogcomp.lbjava.classify.Classifier {
    private static final aceNonProSingleFeatures left = new aceNonProSingleFeatures();
    private static final aceNonProGeneratedFeatures right = new aceNonProGeneratedFeatures();
    /**
     * Together with cache this is a single-entry cache for each thread. The hit test compares by
     * identity (==), so an equal but distinct CExample is recomputed.
     */
    private static ThreadLocal exampleCache = new ThreadLocal() {};
    private static ThreadLocal cache = new ThreadLocal() {};

    public static void clearCache() {
        exampleCache = new ThreadLocal() {};
    }

    public aceNonProFeature$$2() {
        super();
        containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
        name = "aceNonProFeature$$2";
    }

    public String getInputType() {
        return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample";
    }

    public String getOutputType() {
        return "discrete%";
    }

    private FeatureVector cachedFeatureValue(Object __example) {
        if (__example == exampleCache.get()) return (FeatureVector) cache.get();
        exampleCache.set(__example);
        FeatureVector result = new FeatureVector();
        FeatureVector __l = left.classify(__example);
        // Example: with L = 3 and R = 2 the loop tests 6 pairs and adds 6 conjunctions, minus one
        // for each pair of equal features.
        int L = __l.featuresSize();
        FeatureVector __r = right.classify(__example);
        int R = __r.featuresSize();
        // conjoin every single feature with every generated feature that differs from it
        for (int l = 0; l < L; ++l) {
            edu.illinois.cs.cogcomp.lbjava.classify.Feature lf = __l.getFeature(l);
            for (int r = 0; r < R; ++r) {
                edu.illinois.cs.cogcomp.lbjava.classify.Feature rf = __r.getFeature(r);
                if (!lf.equals(rf)) result.addFeature(lf.conjunction(rf, this));
            }
        }
        result.sort();
        cache.set(result);
        return result;
    }

    public FeatureVector classify(Object __example) {
        // Any input that is not a CExample, including null, is reported on standard error with a
        // stack trace. The whole process then ends with exit status 1 instead of an exception
        // being thrown.
        if (!(__example instanceof CExample)) {
            String type = __example == null ? "null" : __example.getClass().getName();
            System.err.println(new StringBuilder("Classifier 'aceNonProFeature$$2(CExample)' defined on line 32 of aceCorefSPLearner.lbj received '")
                    .append(type).append("' as input.").toString());
            new Exception().printStackTrace();
            System.exit(1);
        }
        return cachedFeatureValue(__example);
    }

    public FeatureVector[] classify(Object[] examples) {
        if (!(examples instanceof CExample[])) {
            String type = examples == null ? "null" : examples.getClass().getName();
            System.err.println(new StringBuilder("Classifier 'aceNonProFeature$$2(CExample)' defined on line 32 of aceCorefSPLearner.lbj received '")
                    .append(type).append("' as input.").toString());
            new Exception().printStackTrace();
            System.exit(1);
        }
        return super.classify(examples);
    }

    /**
     * Every instance hashes alike and equals every other instance of this class, so instances are
     * interchangeable.
     */
    public int hashCode() {
        return "aceNonProFeature$$2".hashCode();
    }

    public boolean equals(Object o) {
        return o instanceof aceNonProFeature$$2;
    }
}
