/*
 * Builds a single boolean-valued discrete feature for a CExample pair from
 * PronounFeatures.relativePronounFor. Calls that take one example go through the same steps: a
 * type check that exits on anything but a CExample, then cachedFeatureValue. That helper
 * remembers, on each thread, the last example object and its Feature, and runs
 * computeDiscreteValue only when a new object arrives. The cache slots are static, so clearCache
 * resets them for every instance of this class.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.PronounFeatures;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

public class relativePronounFor extends Classifier
{
  /**
   * Stores the last built Feature per thread; valid only for the object in exampleCache.
   */
  private static ThreadLocal cache = new ThreadLocal(){};
  private static ThreadLocal exampleCache = new ThreadLocal(){};

  /**
   * Each thread now reads null from exampleCache, so the next non-null example always misses and
   * the stored Feature gets replaced.
   */
  public static void clearCache() { exampleCache = new ThreadLocal(){}; }

  public relativePronounFor()
  {
    containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    name = "relativePronounFor";
  }

  public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample"; }
  public String getOutputType() { return "discrete"; }


  /**
   * Values are restricted to DiscreteFeature's boolean list; a result's index in this list becomes
   * the feature's value index.
   */
  private static String[] allowedValues = DiscreteFeature.BooleanValues;

  public static String[] getAllowableValues() { return allowedValues; }
  public String[] allowableValues() { return allowedValues; }

  private Feature cachedFeatureValue(Object __example)
  {
    // Same object on the same thread returns the stored Feature without calling PronounFeatures
    // again; any other object recomputes.
    if (__example == exampleCache.get()) return ((Feature) cache.get());
    exampleCache.set(__example);
    String __cachedValue = computeDiscreteValue(__example);
    // If PronounFeatures yields text outside the boolean list, the program prints the bad value
    // and exits.
    if (valueIndexOf(__cachedValue) == -1) {
      System.err.println("Classifier 'relativePronounFor' defined on line 369 of corefFeatures.lbj"
          + " produced '" + __cachedValue + "' as a feature value, which is not allowable.");
      System.exit(1);
    }
    // The feature carries the class's package and name, an empty identifier, the value text, its
    // index and the count of allowed values.
    Feature result =
        new DiscretePrimitiveStringFeature(containingPackage, name, "",
            __cachedValue, valueIndexOf(__cachedValue), (short) allowableValues().length);
    cache.set(result);
    return result;
  }

  public FeatureVector classify(Object __example)
  {
    if (!(__example instanceof edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample)) {
      String type = "null";
      if (__example != null) type = __example.getClass().getName();
      System.err.println("Classifier 'relativePronounFor(CExample)' defined on line " + "369"
          + " of corefFeatures.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    // Wraps the single cached feature in a new FeatureVector each time; the Feature object itself
    // is reused on a cache hit.
    return new FeatureVector(cachedFeatureValue(__example));
  }

  public Feature featureValue(Object __example)
  {
    if (!(__example instanceof edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample)) {
      String type = "null";
      if (__example != null) type = __example.getClass().getName();
      System.err.println("Classifier 'relativePronounFor(CExample)' defined on line " + "369"
          + " of corefFeatures.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return (cachedFeatureValue(__example));
  }

  public String discreteValue(Object __example)
  {
    if (!(__example instanceof edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample)) {
      String type = "null";
      if (__example != null) type = __example.getClass().getName();
      System.err.println("Classifier 'relativePronounFor(CExample)' defined on line " + "369"
          + " of corefFeatures.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return ((cachedFeatureValue(__example)).getStringValue());
  }

  private String computeDiscreteValue(Object __example)
  {
    // Safe cast because each public caller has already confirmed the input is a CExample.
    CExample ex = (CExample) __example;

    {
      // The helper's result is turned into text, and that text must be one of the allowed boolean
      // values.
      return "" + (PronounFeatures.relativePronounFor(ex));
    }
  }

  public FeatureVector[] classify(Object[] examples)
  {
    // Only a real CExample[] passes; a null array or one typed as another element class exits with
    // a stack trace.
    if (!(examples instanceof edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample[])) {
      String type = "null";
      if (examples != null) type = examples.getClass().getName();
      System.err.println("Classifier 'relativePronounFor(CExample)' defined on line " + "369"
          + " of corefFeatures.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return super.classify(examples);
  }

  public int hashCode()
  {
    return "relativePronounFor".hashCode();
  }

  /**
   * All instances are equal regardless of state, consistent with the fixed hash.
   */
  public boolean equals(Object o)
  {
    return o instanceof relativePronounFor;
  }
}
