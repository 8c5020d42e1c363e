/*
 * Concatenates the features from discSentDistTo10 and alignedPremodifierRelations for one CExample
 * into one vector, first block then second. classify checks the input type. The result is held in
 * a single-entry cache for each thread, so repeated calls for the same example object reuse it,
 * such as those from the cross conjunctions and the top-level composite.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

public class aceNonProGeneratedFeatures extends edu.illinois.cs.cogcomp.lbjava.classify.Classifier {
    private static final discSentDistTo10 discSentDistTo10 = new discSentDistTo10();
    private static final alignedPremodifierRelations alignedPremodifierRelations = new alignedPremodifierRelations();
    /**
     * These fields are static, so the cache is shared by all instances of this class on a thread,
     * not kept per instance.
     */
    private static ThreadLocal exampleCache = new ThreadLocal() {};
    private static ThreadLocal cache = new ThreadLocal() {};

    /**
     * Resetting the example slot makes the next call on any thread miss, because a fresh
     * ThreadLocal yields null. The stale vector in cache is replaced on that miss.
     */
    public static void clearCache() {
        exampleCache = new ThreadLocal() {};
    }

    public aceNonProGeneratedFeatures() {
        super();
        containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
        name = "aceNonProGeneratedFeatures";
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
        // addFeatures appends every feature the child returns, so the length of this vector
        // depends on the children's output and is not fixed.
        result.addFeatures(discSentDistTo10.classify(__example));
        result.addFeatures(alignedPremodifierRelations.classify(__example));
        cache.set(result);
        return result;
    }

    public FeatureVector classify(Object __example) {
        if (!(__example instanceof CExample)) {
            String type = __example == null ? "null" : __example.getClass().getName();
            System.err.println(new StringBuilder("Classifier 'aceNonProGeneratedFeatures(CExample)' defined on line 28 of aceCorefSPLearner.lbj received '")
                    .append(type).append("' as input.").toString());
            new Exception().printStackTrace();
            System.exit(1);
        }
        return cachedFeatureValue(__example);
    }

    public FeatureVector[] classify(Object[] examples) {
        if (!(examples instanceof CExample[])) {
            String type = examples == null ? "null" : examples.getClass().getName();
            System.err.println(new StringBuilder("Classifier 'aceNonProGeneratedFeatures(CExample)' defined on line 28 of aceCorefSPLearner.lbj received '")
                    .append(type).append("' as input.").toString());
            new Exception().printStackTrace();
            System.exit(1);
        }
        return super.classify(examples);
    }

    public int hashCode() {
        return "aceNonProGeneratedFeatures".hashCode();
    }

    public boolean equals(Object o) {
        return o instanceof aceNonProGeneratedFeatures;
    }

    /**
     * Returns a new list with the two children in the order their features are appended.
     */
    public java.util.LinkedList getCompositeChildren() {
        java.util.LinkedList result = new java.util.LinkedList();
        result.add(discSentDistTo10);
        result.add(alignedPremodifierRelations);
        return result;
    }
}
