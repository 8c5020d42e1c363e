/*
 * Assembles the full feature vector for a CExample by appending, in order, the vectors of
 * PRO_Features, ANTE_Features, Dist_Feature and REL_Feature, the single feature of
 * lastHeadWordPairs, and the conjunction vectors from CoNLLProFeature$$5 and CoNLLProFeature$$6.
 * The conjunction classifiers hold their own child instances, but ANTE_Features caches in static
 * per-thread fields. Its vector built here is therefore reused when CoNLLProFeature$$5 asks for
 * the same example on the same thread, unless another ANTE_Features call for a different example
 * comes in between. The combined vector is itself cached per thread against the last example,
 * compared by reference.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;

import java.util.LinkedList;

public class CoNLLProFeature extends Classifier
{
    private static final PRO_Features proFeatures = new PRO_Features();
    private static final ANTE_Features anteFeatures = new ANTE_Features();
    private static final Dist_Feature distFeature = new Dist_Feature();
    private static final REL_Feature relFeature = new REL_Feature();
    private static final lastHeadWordPairs lastHeadWordPairs = new lastHeadWordPairs();
    private static final CoNLLProFeature$$5 conjunction5 = new CoNLLProFeature$$5();
    private static final CoNLLProFeature$$6 conjunction6 = new CoNLLProFeature$$6();
    
    private static ThreadLocal cache = new ThreadLocal()
        {
            public Object initialValue() { return null; }
        };
    private static ThreadLocal exampleCache = new ThreadLocal()
        {
            public Object initialValue() { return null; }
        };
    
    /**
     * Swapping exampleCache makes the next call on every thread rebuild the combined vector; the
     * child classifiers' own caches are not touched here.
     */
    public static void clearCache()
    {
        exampleCache = new ThreadLocal()
            {
                public Object initialValue() { return null; }
            };
    }
    
    public CoNLLProFeature()
    {
        containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
        name = "CoNLLProFeature";
    }
    

    public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample"; }
    public String getOutputType() { return "discrete%"; }
    
    
    /**
     * The combined vector is kept only for the identical example object (==) last seen on this
     * thread.
     */
    private FeatureVector cachedFeatureValue(Object __example)
    {
        if (__example == exampleCache.get())
            return (FeatureVector) cache.get();
        
        exampleCache.set(__example);
        
        FeatureVector result = new FeatureVector();
        
        // The order of these calls fixes the order of the combined vector, which is not sorted
        // afterwards; lastHeadWordPairs adds one Feature while the others add whole vectors.
        result.addFeatures(proFeatures.classify(__example));
        result.addFeatures(anteFeatures.classify(__example));
        result.addFeatures(distFeature.classify(__example));
        result.addFeatures(relFeature.classify(__example));
        result.addFeature(lastHeadWordPairs.featureValue(__example));
        // Run after anteFeatures, so the ANTE_Features lookup inside conjunction5 can hit the
        // static per-thread cache filled above for this same example.
        result.addFeatures(conjunction5.classify(__example));
        result.addFeatures(conjunction6.classify(__example));          
        
        cache.set(result);
        return result;
    }
    
    
    /**
     * Any input that is not a CExample, null included, prints a stack trace and exits with status
     * 1 instead of throwing.
     */
    public FeatureVector classify(Object __example)
    {
        if (!(__example instanceof CExample))
        {
            String type = __example == null ? "null" : __example.getClass().getName();
            System.err.println("Classifier 'CoNLLProFeature(CExample)' defined on line 181 of conll_pro.lbj received '" + type + "' as input.");
            new Exception().printStackTrace();
            System.exit(1);
        }
        
        return cachedFeatureValue(__example);
    }
    
    
    /**
     * Only arrays whose runtime type is CExample[] or a subtype pass; others, and null, exit with
     * status 1.
     */
    public FeatureVector[] classify(Object[] examples)
    {
        if (!(examples instanceof CExample[]))
        {
            String type = examples == null ? "null" : examples.getClass().getName();
            System.err.println("Classifier 'CoNLLProFeature(CExample)' defined on line 181 of conll_pro.lbj received '" + type + "' as input.");
            new Exception().printStackTrace();
            System.exit(1);
    
        }
        return super.classify(examples);
    }
    
    
    /**
     * All CoNLLProFeature instances are equal and share one hash code.
     */
    public int hashCode() { return "CoNLLProFeature".hashCode(); }
    public boolean equals(Object o) { return o instanceof CoNLLProFeature; }
    
    /**
     * Returns a new list of the seven shared children in the order cachedFeatureValue combines
     * them.
     */
    public LinkedList getCompositeChildren()
    {
        LinkedList result = new LinkedList();
             
        result.add(proFeatures);
        result.add(anteFeatures);
        result.add(distFeature);
        result.add(relFeature);
        result.add(lastHeadWordPairs);
        result.add(conjunction5);
        result.add(conjunction6);
        
        return result;
    }
}
