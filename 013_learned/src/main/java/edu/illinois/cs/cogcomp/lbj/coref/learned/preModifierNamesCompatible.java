/*
 * Maps a CExample to one discrete feature whose value comes from
 * LearnedFeatures.prenominalModifierNamesCompatible, limited to the boolean value list that
 * DiscreteFeature supplies. The classify, featureValue and discreteValue methods for one example
 * share one route: check that the input is a CExample, exiting if not, then ask
 * cachedFeatureValue. That method keeps, per thread, the last example seen and its Feature, and
 * calls computeDiscreteValue only on a miss. Because those slots are static, calling clearCache
 * affects all instances at once.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.LearnedFeatures;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

public class preModifierNamesCompatible extends Classifier
{
  /**
   * Holds the Feature that matches the example in exampleCache for the current thread; it is read
   * only after an identity match on that example.
   */
  private static ThreadLocal cache = new ThreadLocal(){};
  private static ThreadLocal exampleCache = new ThreadLocal(){};

  /**
   * Only the example slot is replaced; since the new ThreadLocal starts at null, the next call
   * cannot match and rebuilds the Feature.
   */
  public static void clearCache() { exampleCache = new ThreadLocal(){}; }

  public preModifierNamesCompatible()
  {
    containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    name = "preModifierNamesCompatible";
  }

  public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample"; }
  public String getOutputType() { return "discrete"; }


  /**
   * The allowed set is the shared boolean list from DiscreteFeature, so the helper's string form
   * has to match one of its entries character for character.
   */
  private static String[] allowedValues = DiscreteFeature.BooleanValues;

  public static String[] getAllowableValues() { return allowedValues; }
  public String[] allowableValues() { return allowedValues; }

  private Feature cachedFeatureValue(Object __example)
  {
    // Hits are decided by ==, so passing the same CExample object twice in a row on one thread
    // skips recomputation, while an equal copy does not.
    if (__example == exampleCache.get()) return ((Feature) cache.get());
    exampleCache.set(__example);
    String __cachedValue = computeDiscreteValue(__example);
    // valueIndexOf returns -1 for an unknown string; the process then exits instead of producing a
    // feature.
    if (valueIndexOf(__cachedValue) == -1) {
      System.err.println("Classifier 'preModifierNamesCompatible' defined on line 506 of corefFeatures.lbj"
          + " produced '" + __cachedValue + "' as a feature value, which is not allowable.");
      System.exit(1);
    }
    // The feature records the chosen value's position in the boolean list and the list's length,
    // not just the text.
    Feature result =
        new DiscretePrimitiveStringFeature(containingPackage, name, "",
            __cachedValue, valueIndexOf(__cachedValue), (short) allowableValues().length);
    cache.set(result);
    return result;
  }

  public FeatureVector classify(Object __example)
  {
    // This guard, repeated in each public entry point, reports the actual class (or "null") and a
    // stack trace before exiting.
    if (!(__example instanceof edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample)) {
      String type = "null";
      if (__example != null) type = __example.getClass().getName();
      System.err.println("Classifier 'preModifierNamesCompatible(CExample)' defined on line "
          + "506" + " of corefFeatures.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return new FeatureVector(cachedFeatureValue(__example));
  }

  public Feature featureValue(Object __example)
  {
    if (!(__example instanceof edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample)) {
      String type = "null";
      if (__example != null) type = __example.getClass().getName();
      System.err.println("Classifier 'preModifierNamesCompatible(CExample)' defined on line "
          + "506" + " of corefFeatures.lbj received '" + type + "' as input.");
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
      System.err.println("Classifier 'preModifierNamesCompatible(CExample)' defined on line "
          + "506" + " of corefFeatures.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return ((cachedFeatureValue(__example)).getStringValue());
  }

  /**
   * The cast cannot fail here because every caller has already checked instanceof CExample.
   */
  private String computeDiscreteValue(Object __example)
  {
    CExample ex = (CExample) __example;

    {
      // Whatever the helper returns is turned into text by string concatenation; its string form
      // must be one of the allowed boolean values.
      return "" + (LearnedFeatures.prenominalModifierNamesCompatible(ex));
    }
  }

  public FeatureVector[] classify(Object[] examples)
  {
    // Requires the array itself to be a CExample[]; a general Object[] fails even if its elements
    // are all CExample.
    if (!(examples instanceof edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample[])) {
      String type = "null";
      if (examples != null) type = examples.getClass().getName();
      System.err.println("Classifier 'preModifierNamesCompatible(CExample)' defined on line "
          + "506" + " of corefFeatures.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return super.classify(examples);
  }

  public int hashCode()
  {
    return "preModifierNamesCompatible".hashCode();
  }

  public boolean equals(Object o)
  {
    // Equality depends only on the class, so any two instances are interchangeable as keys
    // alongside the fixed hash.
    return o instanceof preModifierNamesCompatible;
  }
}
