/*
 * Builds, for one CExample, the conjunction of every unordered pair of distinct positions in the
 * aceNonProSingleFeatures vector, joining each earlier feature with each later one, and returns
 * the result sorted. The result is held in a single-entry cache for each thread, keyed by the
 * identity of the example.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

public class aceNonProFeature$$3 extends edu.illinois.cs.cogcomp.lbjava.classify.Classifier {
    private static final aceNonProSingleFeatures left = new aceNonProSingleFeatures();
    private static ThreadLocal exampleCache = new ThreadLocal() {};
    private static ThreadLocal cache = new ThreadLocal() {};

    /**
     * A fresh ThreadLocal returns null on every thread, and classify never lets null through, so
     * the next call misses and rebuilds. The old vector in cache is simply overwritten then.
     */
    public static void clearCache() {
        exampleCache = new ThreadLocal() {};
    }

    public aceNonProFeature$$3() {
        super();
        containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
        name = "aceNonProFeature$$3";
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
        // Example: aceNonProSingleFeatures adds one feature per child, so L = 27 gives 27*26/2 =
        // 351 conjunctions. L = 3 gives the pairs (0,1), (0,2) and (1,2), and an L of 0 or 1
        // leaves the vector empty.
        int L = __l.featuresSize();
        // conjoin each unordered pair of distinct single features
        for (int r = 1; r < L; ++r) {
            edu.illinois.cs.cogcomp.lbjava.classify.Feature rf = __l.getFeature(r);
            // The earlier feature is always the receiver of conjunction, so each pair is built
            // once in a fixed order. Unlike the cross conjunctions, there is no equality test
            // here.
            for (int l = 0; l < r; ++l) result.addFeature(__l.getFeature(l).conjunction(rf, this));
        }
        result.sort();
        cache.set(result);
        return result;
    }

    public FeatureVector classify(Object __example) {
        if (!(__example instanceof CExample)) {
            String type = __example == null ? "null" : __example.getClass().getName();
            System.err.println(new StringBuilder("Classifier 'aceNonProFeature$$3(CExample)' defined on line 33 of aceCorefSPLearner.lbj received '")
                    .append(type).append("' as input.").toString());
            new Exception().printStackTrace();
            System.exit(1);
        }
        return cachedFeatureValue(__example);
    }

    public FeatureVector[] classify(Object[] examples) {
        if (!(examples instanceof CExample[])) {
            String type = examples == null ? "null" : examples.getClass().getName();
            System.err.println(new StringBuilder("Classifier 'aceNonProFeature$$3(CExample)' defined on line 33 of aceCorefSPLearner.lbj received '")
                    .append(type).append("' as input.").toString());
            new Exception().printStackTrace();
            System.exit(1);
        }
        return super.classify(examples);
    }

    public int hashCode() {
        return "aceNonProFeature$$3".hashCode();
    }

    public boolean equals(Object o) {
        return o instanceof aceNonProFeature$$3;
    }
}
