/*
 * Assembles the full feature vector for one CExample. It appends, in order, the single features,
 * the generated features, their cross conjunctions and the pairwise conjunctions of the single
 * features. The child caches are static and kept per thread. Because of that, the repeated
 * requests for the single features made here and inside both conjunction classes can be served
 * from that class's cache when the same example object is passed throughout.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

public class aceNonProFeature extends edu.illinois.cs.cogcomp.lbjava.classify.Classifier {
    private static final aceNonProSingleFeatures singleFeatures = new aceNonProSingleFeatures();
    private static final aceNonProGeneratedFeatures generatedFeatures = new aceNonProGeneratedFeatures();
    private static final aceNonProFeature$$2 crossFeatures = new aceNonProFeature$$2();
    private static final aceNonProFeature$$3 pairFeatures = new aceNonProFeature$$3();
    private static ThreadLocal exampleCache = new ThreadLocal() {};
    private static ThreadLocal cache = new ThreadLocal() {};

    public static void clearCache() {
        exampleCache = new ThreadLocal() {};
    }

    public aceNonProFeature() {
        super();
        containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
        name = "aceNonProFeature";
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
        // No sort here: the four blocks keep their order of addition, and only the two conjunction
        // blocks arrive sorted within themselves.
        FeatureVector result = new FeatureVector();
        result.addFeatures(singleFeatures.classify(__example));
        result.addFeatures(generatedFeatures.classify(__example));
        result.addFeatures(crossFeatures.classify(__example));
        result.addFeatures(pairFeatures.classify(__example));
        // On a hit, every caller is handed this same object, so changing a returned vector changes
        // what later hits see.
        cache.set(result);
        return result;
    }

    public FeatureVector classify(Object __example) {
        if (!(__example instanceof CExample)) {
            String type = __example == null ? "null" : __example.getClass().getName();
            System.err.println(new StringBuilder("Classifier 'aceNonProFeature(CExample)' defined on line 31 of aceCorefSPLearner.lbj received '")
                    .append(type).append("' as input.").toString());
            new Exception().printStackTrace();
            System.exit(1);
        }
        return cachedFeatureValue(__example);
    }

    public FeatureVector[] classify(Object[] examples) {
        if (!(examples instanceof CExample[])) {
            String type = examples == null ? "null" : examples.getClass().getName();
            System.err.println(new StringBuilder("Classifier 'aceNonProFeature(CExample)' defined on line 31 of aceCorefSPLearner.lbj received '")
                    .append(type).append("' as input.").toString());
            new Exception().printStackTrace();
            System.exit(1);
        }
        return super.classify(examples);
    }

    public int hashCode() {
        return "aceNonProFeature".hashCode();
    }

    public boolean equals(Object o) {
        return o instanceof aceNonProFeature;
    }

    /**
     * Builds a new list on each call, with the four children in the same order as their outputs
     * are appended.
     */
    public java.util.LinkedList getCompositeChildren() {
        java.util.LinkedList result = new java.util.LinkedList();
        result.add(singleFeatures);
        result.add(generatedFeatures);
        result.add(crossFeatures);
        result.add(pairFeatures);
        return result;
    }
}
