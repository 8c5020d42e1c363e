/*
 * Builds the feature vector for a CExample from two child classifiers, merging every feature each
 * child returns, and keeps the last result for each thread. classify validates the type and then
 * hands the example to cachedFeatureValue. When the same example object arrives again in a row,
 * that method returns the stored vector. clearCache makes the next call in every thread recompute.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import LBJ2.classify.Classifier;
import LBJ2.classify.FeatureVector;

import java.util.LinkedList;

public class Emnlp8GeneratedFeatures extends Classifier {
    /** Default constructor. */
    public Emnlp8GeneratedFeatures() {
        containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
        name = "Emnlp8GeneratedFeatures";
    }

    public String getInputType() {
        return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample";
    }

    public String getOutputType() {
        return "discrete%";
    }


    /**
     * Keeps one entry per thread. A repeat call with the identical object, compared with == and
     * not equals, returns the stored FeatureVector itself, so those callers share one object. A
     * different example replaces the entry. Because classify exits on null, the null that
     * exampleCache starts with never matches a real example.
     */
    private FeatureVector cachedFeatureValue(Object __example)
    {
        if (__example == exampleCache.get())
            return (FeatureVector) cache.get();
        exampleCache.set(__example);
        FeatureVector result = new FeatureVector();
        {
            // addFeatures copies every feature from each child's whole vector, so each child may
            // contribute several features, not one.
            result.addFeatures(discSentDistTo10.classify(__example));
            result.addFeatures(alignedPremodifierRelations.classify(__example));
        }
        cache.set(result);
        return result;
    }

    public FeatureVector classify(Object __example) {
        if (!(__example instanceof edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample)) {
            String type = null == __example ? "null" : __example.getClass().getName();
            System.err.println("Classifier 'Emnlp8GeneratedFeatures(CExample)' defined on line 37 of emnlp8.lbj received '" + type + "' as input.");
            new Exception().printStackTrace();
            System.exit(1);
        }

        return cachedFeatureValue(__example);
    }

    public FeatureVector[] classify(Object[] examples) {
        if (!(examples instanceof edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample[])) {
            String type = null == examples ? "null" : examples.getClass().getName();
            System.err.println("Classifier 'Emnlp8GeneratedFeatures(CExample)' defined on line 37 of emnlp8.lbj received '" + type + "' as input.");
            new Exception().printStackTrace();
            System.exit(1);
        }

        return super.classify(examples);
    }

    /** Hash code for this classifier. */
    public int hashCode() { return "Emnlp8GeneratedFeatures".hashCode(); }

    /** Equality with other Emnlp8GeneratedFeatures. */
    public boolean equals(Object o) { return o instanceof Emnlp8GeneratedFeatures; }

    private static final discSentDistTo10 discSentDistTo10 = new discSentDistTo10();
    private static final alignedPremodifierRelations alignedPremodifierRelations = new alignedPremodifierRelations();

    public LinkedList getCompositeChildren() {
        LinkedList result = new LinkedList();
        result.add(discSentDistTo10);
        result.add(alignedPremodifierRelations);
        return result;
    }

    /**
     * Replaces the ThreadLocal, which drops the remembered example for all threads at once; cache
     * is left in place and is overwritten on the next miss.
     */
    public static void clearCache() { exampleCache = new ThreadLocal() { }; }


    static private ThreadLocal cache = new ThreadLocal() { };
    static private ThreadLocal exampleCache = new ThreadLocal() { };
}
