/*
 * Exposes AliasFeatures.noETypeAlias as a discrete feature over a CExample, with
 * DiscreteFeature.BooleanValues as its allowed values. Every call goes through cachedFeatureValue.
 * For the identical example object on the same thread it returns the last Feature. Otherwise it
 * computes the string value, checks it against the allowed values and builds a new feature. A
 * value outside that set, like an input of the wrong type, stops the whole process with status 1.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.AliasFeatures;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

public class noETypeAlias extends Classifier {
  
  private static ThreadLocal cache = new ThreadLocal() {
    protected Object initialValue() { return null; }
  };
  
  private static ThreadLocal exampleCache = new ThreadLocal() {
    protected Object initialValue() { return null; }
  };
  
  /**
   * Replaces only the remembered example, on all threads, so the next call recomputes.
   */
  public static void clearCache() {
    exampleCache = new ThreadLocal() {
      protected Object initialValue() { return null; }
    };
  }
  
  public noETypeAlias() {
    containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    name = "noETypeAlias";
  }

  public String getInputType() {
    return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample";
  }

  public String getOutputType() {
    return "discrete";
  }

  
  /**
   * Both getAllowableValues and allowableValues return this same array, and its length sets the
   * value count of each feature built below.
   */
  private static String[] allowedValues = DiscreteFeature.BooleanValues;

  public static String[] getAllowableValues() {
    return allowedValues;
  }

  public String[] allowableValues() {
    return allowedValues;
  }

  private Feature cachedFeatureValue(Object __example) {
    if (__example == exampleCache.get())
      return (Feature) cache.get();
    exampleCache.set(__example);

    String cachedValue = computeDiscreteValue(__example);
    // A result of -1 means the computed string is not among the allowed values; it is reported and
    // ends the process instead of yielding a feature.
    if (valueIndexOf(cachedValue) == -1) {
      System.err.println("Classifier 'noETypeAlias' defined on line 581 of corefFeatures.lbj produced '" + 
          cachedValue + "' as a feature value, which is not allowable.");
      System.exit(1);
    }

    Feature result = new DiscretePrimitiveStringFeature(containingPackage, name, "", cachedValue, 
        valueIndexOf(cachedValue), (short) allowableValues().length);
    cache.set(result);
    return result;
  }

  public FeatureVector classify(Object __example) {
    if (!(__example instanceof CExample)) {
      String type = __example == null ? "null" : __example.getClass().getName();
      System.err.println("Classifier '" + "noETypeAlias(CExample)" + "' defined on line 581 of corefFeatures.lbj received '" + 
          type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return new FeatureVector(cachedFeatureValue(__example));
  }

  public Feature featureValue(Object __example) {
    if (!(__example instanceof CExample)) {
      String type = __example == null ? "null" : __example.getClass().getName();
      System.err.println("Classifier '" + "noETypeAlias(CExample)" + "' defined on line 581 of corefFeatures.lbj received '" + 
          type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return cachedFeatureValue(__example);
  }

  public String discreteValue(Object __example) {
    if (!(__example instanceof CExample)) {
      String type = __example == null ? "null" : __example.getClass().getName();
      System.err.println("Classifier '" + "noETypeAlias(CExample)" + "' defined on line 581 of corefFeatures.lbj received '" + 
          type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return cachedFeatureValue(__example).getStringValue();
  }

  /**
   * Concatenating with an empty string turns the alias result into text, and that text must match
   * an allowed value or the check above exits.
   */
  private String computeDiscreteValue(Object __example) {
    CExample ex = (CExample) __example;
    return "" + AliasFeatures.noETypeAlias(ex);
  }

  /**
   * Batch input must have runtime type CExample[]; anything else ends the process with status 1.
   */
  public FeatureVector[] classify(Object[] __examples) {
    if (!(__examples instanceof CExample[])) {
      String type = __examples == null ? "null" : __examples.getClass().getName();
      System.err.println("Classifier '" + "noETypeAlias(CExample)" + "' defined on line 581 of corefFeatures.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return super.classify(__examples);
  }

  public int hashCode() {
    return "noETypeAlias".hashCode();
  }

  /**
   * Any noETypeAlias equals any other, matching the constant name-based hash code.
   */
  public boolean equals(Object o) {
    return o instanceof noETypeAlias;
  }
}
