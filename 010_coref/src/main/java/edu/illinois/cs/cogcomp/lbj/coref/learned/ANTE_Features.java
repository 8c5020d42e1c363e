/*
 * Bundles fifteen single-value classifiers into one feature vector for a CExample.
 * cachedFeatureValue asks each child for its featureValue in a fixed order and collects the
 * results, and getCompositeChildren reports the same children in the same order. Each thread
 * remembers the last example it saw and the vector built for it, so asking again for the identical
 * object returns the stored vector without calling the children. The child instances and both
 * caches are static, so a cache hit can come from a call made through another ANTE_Features
 * instance on the same thread.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;

import java.util.LinkedList;

public class ANTE_Features extends Classifier
{
    /**
     * Each child is created once for the class and shared by every ANTE_Features object; these
     * fields appear in the same order used to fill the vector and to list the children.
     */
    private static final ANTE_WD_LEN anteWdLen = new ANTE_WD_LEN();
    private static final ANTE_TYPE anteType = new ANTE_TYPE();
    private static final INDEF_ANTE indefAnte = new INDEF_ANTE();
    private static final DEF_ANTE defAnte = new DEF_ANTE();
    private static final DEM_ANTE demAnte = new DEM_ANTE();
    private static final ANTE_LCONX anteLconx = new ANTE_LCONX();
    private static final ANTE_RCONX anteRconx = new ANTE_RCONX();
    private static final ANTE_SCONX anteSconx = new ANTE_SCONX();
    private static final ANTE_M_CT_HEAD anteMCtHead = new ANTE_M_CT_HEAD();
    private static final ANTE_M_CT anteMCt = new ANTE_M_CT();
    private static final ANTE_isSpeaker anteIsSpeaker = new ANTE_isSpeaker();
    private static final ANTE_quote anteQuote = new ANTE_quote();
    private static final EMBEDDED_ANTE embeddedAnte = new EMBEDDED_ANTE();
    private static final EMBED_ANTE embedAnte = new EMBED_ANTE();
    private static final secondMentionPosition secondMentionPosition = new secondMentionPosition();
    
    /**
     * Per-thread vector from the most recent computation; it only means something together with
     * exampleCache, which holds the example it was built for.
     */
    private static ThreadLocal cache = new ThreadLocal()
        {
            public Object initialValue() { return null; }
        };
    private static ThreadLocal exampleCache = new ThreadLocal()
        {
            public Object initialValue() { return null; }
        };
    
    /**
     * Only exampleCache is replaced. The fresh ThreadLocal reports null on every thread, so the
     * next non-null example misses and is recomputed.
     */
    public static void clearCache()
    {
        exampleCache = new ThreadLocal()
            {
                public Object initialValue() { return null; }
            };
    }
    
    public ANTE_Features()
    {
        containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
        name = "ANTE_Features";
    }
    

    public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample"; }
    public String getOutputType() { return "discrete%"; }
    
    
    /**
     * The cache test is by reference (==), not equals, so an equal but distinct CExample is
     * recomputed. classify exits on null first, so null never reaches here to match the initial
     * null.
     */
    private FeatureVector cachedFeatureValue(Object __example)
    {
        if (__example == exampleCache.get())
            return (FeatureVector) cache.get();
        
        // The example is recorded before the vector is built, and the vector is stored in cache
        // only after all fifteen children have run.
        exampleCache.set(__example);
        
        FeatureVector result = new FeatureVector();
        result.addFeature(anteWdLen.featureValue(__example));
        result.addFeature(anteType.featureValue(__example));
        result.addFeature(indefAnte.featureValue(__example));
        result.addFeature(defAnte.featureValue(__example));
        result.addFeature(demAnte.featureValue(__example));
        result.addFeature(anteLconx.featureValue(__example));
        result.addFeature(anteRconx.featureValue(__example));
        result.addFeature(anteSconx.featureValue(__example));
        result.addFeature(anteMCtHead.featureValue(__example));
        result.addFeature(anteMCt.featureValue(__example));
        result.addFeature(anteIsSpeaker.featureValue(__example));
        result.addFeature(anteQuote.featureValue(__example));
        result.addFeature(embeddedAnte.featureValue(__example));
        result.addFeature(embedAnte.featureValue(__example));          
        result.addFeature(secondMentionPosition.featureValue(__example));
        
        cache.set(result);
        return result;
    }
    
    
    /**
     * Any input that is not a CExample, null included, prints its type and a stack trace to
     * standard error and ends the JVM with status 1 instead of throwing. Repeat calls for the same
     * example return the very same vector object.
     */
    public FeatureVector classify(Object __example)
    {
        if (!(__example instanceof CExample))
        {
            String type = __example == null ? "null" : __example.getClass().getName();
            System.err.println("Classifier 'ANTE_Features(CExample)' defined on line 168 of conll_pro.lbj received '" + type + "' as input.");
            new Exception().printStackTrace();
            System.exit(1);
        }
        
        return cachedFeatureValue(__example);
    }
    
    
    /**
     * The array's runtime type must be CExample[] or a subtype; an Object[] holding only CExamples
     * still fails and exits. A valid array goes to the superclass's per-array handling.
     */
    public FeatureVector[] classify(Object[] examples)
    {
        if (!(examples instanceof CExample[]))
        {
            String type = examples == null ? "null" : examples.getClass().getName();
            System.err.println("Classifier 'ANTE_Features(CExample)' defined on line 168 of conll_pro.lbj received '" + type + "' as input.");
            new Exception().printStackTrace();
            System.exit(1);
    
        }
        return super.classify(examples);
    }
    
    
    /**
     * Every ANTE_Features equals every other and all share one hash code, so hash-based
     * collections treat all instances as a single key.
     */
    public int hashCode() { return "ANTE_Features".hashCode(); }
    public boolean equals(Object o) { return o instanceof ANTE_Features; }
    
    /**
     * A new list is built on each call, holding the fifteen shared children in the order
     * cachedFeatureValue uses them.
     */
    public LinkedList getCompositeChildren()
    {
        LinkedList result = new LinkedList();
             
        result.add(anteWdLen);
        result.add(anteType);
        result.add(indefAnte);
        result.add(defAnte);
        result.add(demAnte);
        result.add(anteLconx);
        result.add(anteRconx);
        result.add(anteSconx);
        result.add(anteMCtHead);
        result.add(anteMCt);
        result.add(anteIsSpeaker);
        result.add(anteQuote);
        result.add(embeddedAnte);
        result.add(embedAnte);
        result.add(secondMentionPosition);
        
        return result;
    }
}
