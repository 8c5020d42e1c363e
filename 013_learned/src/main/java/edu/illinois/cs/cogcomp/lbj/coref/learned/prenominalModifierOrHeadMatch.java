/*
 * Produces a discrete feature for a CExample from
 * StringSimilarityFeatures.prenominalModifierWordMatchAnotherOrHeadWord, with values limited to
 * DiscreteFeature's boolean list. Each single-example classify, featureValue and discreteValue
 * method rejects anything that is not a CExample by printing a message and exiting the JVM. It
 * then takes its answer from cachedFeatureValue, which builds a DiscretePrimitiveStringFeature
 * only when the example differs by reference from the one last seen on this thread. The static
 * thread-local pair means all instances share that one-entry memory.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.StringSimilarityFeatures;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

public class prenominalModifierOrHeadMatch extends Classifier
{
  /**
   * The Feature paired with exampleCache's example on this thread; without that pairing the cache
   * would return a feature for the wrong example.
   */
  private static ThreadLocal cache = new ThreadLocal(){};
  private static ThreadLocal exampleCache = new ThreadLocal(){};

  /**
   * Resetting exampleCache alone is enough to force a miss, because the next identity check
   * compares against null.
   */
  public static void clearCache() { exampleCache = new ThreadLocal(){}; }

  public prenominalModifierOrHeadMatch()
  {
    containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    name = "prenominalModifierOrHeadMatch";
  }

  public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample"; }
  public String getOutputType() { return "discrete"; }


  /**
   * Boolean value list from DiscreteFeature; a computed string not in this list is fatal.
   */
  private static String[] allowedValues = DiscreteFeature.BooleanValues;

  public static String[] getAllowableValues() { return allowedValues; }
  public String[] allowableValues() { return allowedValues; }

  private Feature cachedFeatureValue(Object __example)
  {
    // A one-entry, per-thread memo: alternating between two examples on the same thread recomputes
    // on every call.
    if (__example == exampleCache.get()) return ((Feature) cache.get());
    // The example is recorded before the value is computed, and cache is filled only once the
    // value has passed the check below.
    exampleCache.set(__example);
    String __cachedValue = computeDiscreteValue(__example);
    // An unallowed value exits the process immediately; there is no exception to catch.
    if (valueIndexOf(__cachedValue) == -1) {
      System.err.println("Classifier 'prenominalModifierOrHeadMatch' defined on line 127 of corefFeatures.lbj"
          + " produced '" + __cachedValue + "' as a feature value, which is not allowable.");
      System.exit(1);
    }
    // The index passed in is looked up again from the string, together with the number of allowed
    // values.
    Feature result =
        new DiscretePrimitiveStringFeature(containingPackage, name, "",
            __cachedValue, valueIndexOf(__cachedValue), (short) allowableValues().length);
    cache.set(result);
    return result;
  }

  public FeatureVector classify(Object __example)
  {
    // null is handled explicitly so the message can name the type; for any non-CExample input the
    // method never returns.
    if (!(__example instanceof edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample)) {
      String type = "null";
      if (__example != null) type = __example.getClass().getName();
      System.err.println("Classifier 'prenominalModifierOrHeadMatch(CExample)' defined on line "
          + "127" + " of corefFeatures.lbj received '" + type + "' as input.");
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
      System.err.println("Classifier 'prenominalModifierOrHeadMatch(CExample)' defined on line "
          + "127" + " of corefFeatures.lbj received '" + type + "' as input.");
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
      System.err.println("Classifier 'prenominalModifierOrHeadMatch(CExample)' defined on line "
          + "127" + " of corefFeatures.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return ((cachedFeatureValue(__example)).getStringValue());
  }

  private String computeDiscreteValue(Object __example)
  {
    CExample ex = (CExample) __example;

    {
      // Concatenation with an empty string gives the helper result's text form, which has to be an
      // allowed boolean value.
      return "" + (StringSimilarityFeatures.prenominalModifierWordMatchAnotherOrHeadWord(ex));
    }
  }

  public FeatureVector[] classify(Object[] examples)
  {
    // An array whose runtime type is not CExample[], including null, ends the process before the
    // superclass sees it.
    if (!(examples instanceof edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample[])) {
      String type = "null";
      if (examples != null) type = examples.getClass().getName();
      System.err.println("Classifier 'prenominalModifierOrHeadMatch(CExample)' defined on line "
          + "127" + " of corefFeatures.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return super.classify(examples);
  }

  public int hashCode()
  {
    // The hash depends only on the class name string, so it is the same for every instance and
    // matches equals.
    return "prenominalModifierOrHeadMatch".hashCode();
  }

  public boolean equals(Object o)
  {
    return o instanceof prenominalModifierOrHeadMatch;
  }
}
