/*
 * Produces one discrete feature for a CExample: the string form of ContextFeatures.isQuoted
 * applied to e.getM1(), restricted to DiscreteFeature.BooleanValues. The public entry points check
 * the input type, then read through cachedFeatureValue. Each thread keeps the last example it
 * handled and the Feature built for it, so repeat requests for the same object skip isQuoted. A
 * computed value outside the permitted list stops the program rather than producing a feature.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

import edu.illinois.cs.cogcomp.lbj.coref.features.ContextFeatures;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;

public class ANTE_quote extends Classifier
{
    
    /**
     * Holds the Feature matching the example in exampleCache for the current thread.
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
     * Swapping in a new exampleCache makes every thread miss on its next call; the old cache value
     * is left in place but no longer reachable by a hit.
     */
    public static void clearCache()
    {
        exampleCache = new ThreadLocal()
            {
                public Object initialValue() { return null; }
            };
    }
    
    public ANTE_quote()
    {
        containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
        name = "ANTE_quote";
    }
    

    public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample"; }
    public String getOutputType() { return "discrete"; }
    
    /**
     * Same permitted values as the other boolean-valued classifiers; cachedFeatureValue rejects
     * any string not found here.
     */
    private static String[] allowedValues = DiscreteFeature.BooleanValues;
    
    public static String[] getAllowableValues() { return allowedValues; }
    public String[] allowableValues() { return allowedValues; }
    
    
    /**
     * Lookups compare by reference, so only the identical CExample object hits; anything else
     * triggers a fresh computation that overwrites this thread's entry.
     */
    private Feature cachedFeatureValue(Object __example)
    {
        if (__example == exampleCache.get())
            return (Feature) cache.get();
        
        exampleCache.set(__example);
        
        String cachedValue = computeValue(__example);
        // A value not in allowedValues gives -1 here, and the program prints it and exits with
        // status 1 instead of caching it.
        if (valueIndexOf(cachedValue) == -1)
        {
            System.err.println("Classifier 'ANTE_quote' defined on line 102 of conll_pro.lbj produced '" + cachedValue + "' as a feature value, which is not allowable.");
            System.exit(1);
        }
        
        // The index and length passed here locate the value inside allowedValues; with a value at
        // position k of n entries the feature stores k and n.
        Feature result = new DiscretePrimitiveStringFeature(containingPackage, name, "", cachedValue, valueIndexOf(cachedValue), (short) allowableValues().length);
        cache.set(result);
        return result;
    }
    
        
    /**
     * Wrong input types, null included, print a stack trace and exit with status 1; otherwise the
     * cached Feature is wrapped in a new one-element FeatureVector.
     */
    public FeatureVector classify(Object __example)
    {
        if (!(__example instanceof CExample))
        {
            String type = __example == null ? "null" : __example.getClass().getName();
            System.err.println("Classifier 'ANTE_quote(CExample)' defined on line 102 of conll_pro.lbj received '" + type + "' as input.");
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
            System.err.println("Classifier 'ANTE_quote(CExample)' defined on line 102 of conll_pro.lbj received '" + type + "' as input.");
            new Exception().printStackTrace();
            System.exit(1);
        }
        
        return cachedFeatureValue(__example);
    }
    
    
    /**
     * Returns the cached feature's string, the same text computeValue gave for this example.
     */
    public String discreteValue(Object __example)
    {
        if (!(__example instanceof CExample))
        {
            String type = __example == null ? "null" : __example.getClass().getName();
            System.err.println("Classifier 'ANTE_quote(CExample)' defined on line 102 of conll_pro.lbj received '" + type + "' as input.");
            new Exception().printStackTrace();
            System.exit(1);
        }
        
        return cachedFeatureValue(__example).getStringValue();
    }
    
    
    /**
     * Concatenating with a string yields the textual form of isQuoted's result, for a boolean
     * "true" or "false".
     */
    private String computeValue(Object __example)
    {
        CExample e = (CExample) __example;
    return ContextFeatures.isQuoted(e.getM1()) + "";
    }
    
    
    /**
     * Only an array whose runtime type is CExample[] or a subtype passes; any other array, or
     * null, ends the program with status 1.
     */
    public FeatureVector[] classify(Object[] examples)
    {
        if (!(examples instanceof CExample[]))
        {
            String type = examples == null ? "null" : examples.getClass().getName();
            System.err.println("Classifier 'ANTE_quote(CExample)' defined on line 102 of conll_pro.lbj received '" + type + "' as input.");
            new Exception().printStackTrace();
            System.exit(1);
    
        }
        return super.classify(examples);
    }
    
    
    /**
     * Instances compare equal to each other and share one hash code, so they behave as one key.
     */
    public int hashCode() { return "ANTE_quote".hashCode(); }
    public boolean equals(Object o) { return o instanceof ANTE_quote; }
}
