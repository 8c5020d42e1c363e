/*
 * Produces one boolean discrete feature for a CExample by calling ContextFeatures.isSpeaker on the
 * value getM2 returns, with the fixed second argument 2. The three single-example entry points
 * validate that the input is a CExample, exiting the JVM otherwise, and share cachedFeatureValue.
 * That method remembers, per thread, the last example object and the Feature built for it, so a
 * repeated query on the same object skips the computation.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

import edu.illinois.cs.cogcomp.lbj.coref.features.ContextFeatures;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;

public class PRO_isSpeaker extends Classifier
{
  /**
   * Static, thread-local Feature for the example in exampleCache, shared by every PRO_isSpeaker in
   * the thread.
   */
  private static ThreadLocal cache = new ThreadLocal();
  /**
   * Matched with == against the incoming example, so only the identical object hits.
   */
  private static ThreadLocal exampleCache = new ThreadLocal();
  public static void clearCache()
  {
    // After this swap the next lookup in any thread finds null and rebuilds the feature.
    exampleCache = new ThreadLocal();
  }

  public PRO_isSpeaker()
  {
    containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    name = "PRO_isSpeaker";
  }

  public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample"; }

  public String getOutputType() { return "discrete"; }

  private static String[] allowableValues = DiscreteFeature.BooleanValues;
  public static String[] getAllowableValues() { return allowableValues; }

  public String[] allowableValues() { return allowableValues; }

  private Feature cachedFeatureValue(Object __example)
  {
    if (__example == exampleCache.get())
      return (Feature) cache.get();

    // Only one example is remembered per thread; a new object replaces the previous key and value.
    exampleCache.set(__example);
    String cachedValue = computeDiscreteValue(__example);
    // The computed string must be one of the boolean allowable values, or the process exits with
    // status 1.
    if (valueIndexOf(cachedValue) == -1)
    { System.err.println("Classifier 'PRO_isSpeaker' defined on line 51 of conll_pro.lbj produced '" + cachedValue + "' as a feature value, which is not allowable."); System.exit(1); }
    // The index and the allowable-value count come from the same allowableValues array that the
    // check above used.
    Feature result = new DiscretePrimitiveStringFeature(containingPackage, name, "", cachedValue, valueIndexOf(cachedValue), (short) allowableValues().length);
    cache.set(result);
    return result;
  }

  public FeatureVector classify(Object __example)
  {
    if (!(__example instanceof CExample)) {
      String type = __example == null ? "null" : __example.getClass().getName();
      System.err.println("Classifier 'PRO_isSpeaker(CExample)' defined on line 51 of conll_pro.lbj received '" + type + "' as input."); new Exception().printStackTrace(); System.exit(1);
    }

    // Each call gets a new vector holding the shared cached Feature.
    return new FeatureVector(cachedFeatureValue(__example));
  }

  public Feature featureValue(Object __example)
  {
    if (!(__example instanceof CExample)) {
      String type = __example == null ? "null" : __example.getClass().getName();
      System.err.println("Classifier 'PRO_isSpeaker(CExample)' defined on line 51 of conll_pro.lbj received '" + type + "' as input."); new Exception().printStackTrace(); System.exit(1);
    }

    return cachedFeatureValue(__example);
  }

  public String discreteValue(Object __example)
  {
    if (!(__example instanceof CExample)) {
      String type = __example == null ? "null" : __example.getClass().getName();
      System.err.println("Classifier 'PRO_isSpeaker(CExample)' defined on line 51 of conll_pro.lbj received '" + type + "' as input."); new Exception().printStackTrace(); System.exit(1);
    }

    return cachedFeatureValue(__example).getStringValue();
  }

  private String computeDiscreteValue(Object __example)
  {
    CExample e = (CExample) __example;
    // The 2 is passed unchanged on every call; the returned value becomes its text form by
    // concatenation.
    return ""+ContextFeatures.isSpeaker(e.getM2(), 2);
  }

  public FeatureVector[] classify(Object[] __examples)
  {
    // The check uses the array's runtime type; null arrays are reported as "null" and end the
    // process.
    if (!(__examples instanceof CExample[])) {
      String type = __examples == null ? "null" : __examples.getClass().getName();
      System.err.println("Classifier 'PRO_isSpeaker(CExample)' defined on line 51 of conll_pro.lbj received '" + type + "' as input."); new Exception().printStackTrace(); System.exit(1);
    }

    return super.classify(__examples);
  }

  public int hashCode() { return "PRO_isSpeaker".hashCode(); }

  /**
   * Equality depends only on the class, matching hashCode's constant per-class value.
   */
  public boolean equals(Object o) { return o instanceof PRO_isSpeaker; }
}
