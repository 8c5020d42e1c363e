/*
 * Turns one CExample into a single discrete feature whose value is the string form of
 * ContextFeatures.isSpeaker applied to e.getM1() with the argument 2, and that string must be one
 * of DiscreteFeature.BooleanValues. classify, featureValue and discreteValue each check the input
 * type and then share cachedFeatureValue. Each returns a different view of the same per-thread
 * cached Feature: a FeatureVector holding it, the Feature itself, or its string value. The cache
 * keeps only the last example per thread, compared by reference.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

import edu.illinois.cs.cogcomp.lbj.coref.features.ContextFeatures;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;

public class ANTE_isSpeaker extends Classifier
{
    
    /**
     * Per-thread Feature for the example held in exampleCache; the two are read and written as a
     * pair.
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
     * Replacing exampleCache makes every thread's next lookup see null, so the next real example
     * is recomputed even if it is the same object as before.
     */
    public static void clearCache()
    {
        exampleCache = new ThreadLocal()
            {
                public Object initialValue() { return null; }
            };
    }
    
    public ANTE_isSpeaker()
    {
        containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
        name = "ANTE_isSpeaker";
    }
    

    public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample"; }
    public String getOutputType() { return "discrete"; }
    
    /**
     * The permitted outputs are exactly the entries of BooleanValues; valueIndexOf looks computed
     * strings up against this array.
     */
    private static String[] allowedValues = DiscreteFeature.BooleanValues;
    
    public static String[] getAllowableValues() { return allowedValues; }
    public String[] allowableValues() { return allowedValues; }
    
    
    /**
     * A hit needs the very same object (==) as this thread's last example; an equal copy falls
     * through and is recomputed.
     */
    private Feature cachedFeatureValue(Object __example)
    {
        if (__example == exampleCache.get())
            return (Feature) cache.get();
        
        exampleCache.set(__example);
        
        String cachedValue = computeValue(__example);
        // valueIndexOf gives -1 for a string outside allowedValues; the program then prints the
        // value and exits with status 1, before anything is stored in cache.
        if (valueIndexOf(cachedValue) == -1)
        {
            System.err.println("Classifier 'ANTE_isSpeaker' defined on line 98 of conll_pro.lbj produced '" + cachedValue + "' as a feature value, which is not allowable.");
            System.exit(1);
        }
        
        // The feature records the value's position in allowedValues and the list size: a value at
        // position k of an n-entry list yields index k and count n.
        Feature result = new DiscretePrimitiveStringFeature(containingPackage, name, "", cachedValue, valueIndexOf(cachedValue), (short) allowableValues().length);
        cache.set(result);
        return result;
    }
    
        
    /**
     * Non-CExample input, null included, is reported on standard error with a stack trace and ends
     * the JVM with status 1.
     */
    public FeatureVector classify(Object __example)
    {
        if (!(__example instanceof CExample))
        {
            String type = __example == null ? "null" : __example.getClass().getName();
            System.err.println("Classifier 'ANTE_isSpeaker(CExample)' defined on line 98 of conll_pro.lbj received '" + type + "' as input.");
            new Exception().printStackTrace();
            System.exit(1);
        }
        
        return new FeatureVector(cachedFeatureValue(__example));
    }
    
    
    public Feature featureValue(Object __example)
    {
        if (!(__example instanceof CExample))
        {
            String type = __example == null ? "null" : __example.getClass().getName();
            System.err.println("Classifier 'ANTE_isSpeaker(CExample)' defined on line 98 of conll_pro.lbj received '" + type + "' as input.");
            new Exception().printStackTrace();
            System.exit(1);
        }
        
        return cachedFeatureValue(__example);
    }
    
    
    /**
     * Yields getStringValue of the cached feature, which is the string computeValue produced and
     * cachedFeatureValue accepted.
     */
    public String discreteValue(Object __example)
    {
        if (!(__example instanceof CExample))
        {
            String type = __example == null ? "null" : __example.getClass().getName();
            System.err.println("Classifier 'ANTE_isSpeaker(CExample)' defined on line 98 of conll_pro.lbj received '" + type + "' as input.");
            new Exception().printStackTrace();
            System.exit(1);
        }
        
        return cachedFeatureValue(__example).getStringValue();
    }
    
    
    /**
     * String concatenation turns the result into text; a boolean becomes "true" or "false", which
     * cachedFeatureValue checks against allowedValues.
     */
    private String computeValue(Object __example)
    {
        CExample e = (CExample) __example;
    return ContextFeatures.isSpeaker(e.getM1(), 2) + "";
    }
    
    
    /**
     * The array must have runtime type CExample[] or a subtype; any other array, or null, exits
     * with status 1.
     */
    public FeatureVector[] classify(Object[] examples)
    {
        if (!(examples instanceof CExample[]))
        {
            String type = examples == null ? "null" : examples.getClass().getName();
            System.err.println("Classifier 'ANTE_isSpeaker(CExample)' defined on line 98 of conll_pro.lbj received '" + type + "' as input.");
            new Exception().printStackTrace();
            System.exit(1);
    
        }
        return super.classify(examples);
    }
    
    
    /**
     * All instances are equal to each other and hash alike, so collections treat them as one key.
     */
    public int hashCode() { return "ANTE_isSpeaker".hashCode(); }
    public boolean equals(Object o) { return o instanceof ANTE_isSpeaker; }
}
