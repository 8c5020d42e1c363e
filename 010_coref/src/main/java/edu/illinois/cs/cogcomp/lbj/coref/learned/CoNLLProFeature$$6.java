/*
 * Builds pairwise conjunction features for a CExample by pairing each feature from a PRO_Features
 * vector with each non-equal feature from a REL_Feature vector. The conjunctions are collected,
 * sorted, and stored per thread against the last example seen, matched by reference. A repeat
 * request for the same object on the same thread returns the stored vector without calling either
 * child.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;

public class CoNLLProFeature$$6 extends Classifier
{
    private static final PRO_Features left = new PRO_Features();
    private static final REL_Feature right = new REL_Feature();
    
    private static ThreadLocal cache = new ThreadLocal()
        {
            public Object initialValue() { return null; }
        };
    private static ThreadLocal exampleCache = new ThreadLocal()
        {
            public Object initialValue() { return null; }
        };
    
    public static void clearCache()
    {
        exampleCache = new ThreadLocal()
            {
                public Object initialValue() { return null; }
            };
    }
    
    public CoNLLProFeature$$6()
    {
        containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
        name = "CoNLLProFeature$$6";
    }
    

    public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample"; }
    public String getOutputType() { return "discrete%"; }
    
    
    /**
     * Only the very same example object (==) hits; the example is recorded first and the vector is
     * stored at the end.
     */
    private FeatureVector cachedFeatureValue(Object example)
    {
        if (example == exampleCache.get())
            return (FeatureVector) cache.get();
        
        exampleCache.set(example);
        
        FeatureVector result = new FeatureVector();
        FeatureVector leftVector = left.classify(example);
        // The nested loops below make up to N × M conjunctions; 2 left and 3 right features give
        // at most 6.
        int N = leftVector.featuresSize();

        FeatureVector rightVector = right.classify(example);
        int M = rightVector.featuresSize();

        // Conjoin every left feature with every differing right feature
        for (int i = 0; i < N; ++i)
        {
           Feature lf = leftVector.getFeature(i);

           for (int j = 0; j < M; ++j)
           {
              Feature rf = rightVector.getFeature(j);
              // Pairs whose features are equal produce nothing, so one equal pair out of N = 2, M
              // = 3 leaves 5 conjunctions; this classifier is passed with rf when each is built.
              if (!lf.equals(rf)) result.addFeature(lf.conjunction(rf, this));
           }
        }

        // Sorting puts the stored vector in an order that does not depend on the loop order.
        result.sort();
        
        cache.set(result);
        return result;
    }
    
    
    /**
     * Non-CExample input, null included, prints a stack trace and exits with status 1; a repeat
     * call for the same object returns the same vector object.
     */
    public FeatureVector classify(Object __example)
    {
        if (!(__example instanceof CExample))
        {
            String type = __example == null ? "null" : __example.getClass().getName();
            System.err.println("Classifier 'CoNLLProFeature$$6(CExample)' defined on line 182 of conll_pro.lbj received '" + type + "' as input.");
            new Exception().printStackTrace();
            System.exit(1);
        }
        
        return cachedFeatureValue(__example);
    }
    
    
    /**
     * Passes only arrays whose runtime type is CExample[] or a subtype; anything else exits with
     * status 1.
     */
    public FeatureVector[] classify(Object[] examples)
    {
        if (!(examples instanceof CExample[]))
        {
            String type = examples == null ? "null" : examples.getClass().getName();
            System.err.println("Classifier 'CoNLLProFeature$$6(CExample)' defined on line 182 of conll_pro.lbj received '" + type + "' as input.");
            new Exception().printStackTrace();
            System.exit(1);
    
        }
        return super.classify(examples);
    }
    
    
    /**
     * Instances are all equal and share a hash code.
     */
    public int hashCode() { return "CoNLLProFeature$$6".hashCode(); }
    public boolean equals(Object o) { return o instanceof CoNLLProFeature$$6; }
}
