/*
 * Produces one boolean discrete feature for a CExample from ContextFeatures.isQuoted, applied to
 * the value getM2 returns. classify, featureValue and discreteValue first exit the JVM on input
 * that is not a CExample. They then go through cachedFeatureValue, which, within one thread,
 * reuses the Feature built for the most recent example when the same object is passed again.
 * clearCache forces the next lookup to recompute.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

import edu.illinois.cs.cogcomp.lbj.coref.features.ContextFeatures;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;

public class PRO_Quote extends Classifier
{
  /**
   * Last Feature built in this thread; shared by every PRO_Quote instance because the field is
   * static.
   */
  private static ThreadLocal cache = new ThreadLocal();
  /**
   * Identity key for cache; a different CExample object with equal contents misses.
   */
  private static ThreadLocal exampleCache = new ThreadLocal();
  public static void clearCache()
  {
    // A fresh ThreadLocal starts out null in every thread, so no example matches and the next call
    // recomputes.
    exampleCache = new ThreadLocal();
  }

  public PRO_Quote()
  {
    containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    name = "PRO_Quote";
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

    exampleCache.set(__example);
    String cachedValue = computeDiscreteValue(__example);
    // A value not among the boolean allowable values stops the whole process with status 1.
    if (valueIndexOf(cachedValue) == -1)
    { System.err.println("Classifier 'PRO_Quote' defined on line 55 of conll_pro.lbj produced '" + cachedValue + "' as a feature value, which is not allowable."); System.exit(1); }
    Feature result = new DiscretePrimitiveStringFeature(containingPackage, name, "", cachedValue, valueIndexOf(cachedValue), (short) allowableValues().length);
    cache.set(result);
    return result;
  }

  public FeatureVector classify(Object __example)
  {
    if (!(__example instanceof CExample)) {
      String type = __example == null ? "null" : __example.getClass().getName();
      System.err.println("Classifier 'PRO_Quote(CExample)' defined on line 55 of conll_pro.lbj received '" + type + "' as input."); new Exception().printStackTrace(); System.exit(1);
    }

    // Wraps the single cached Feature in a new vector on each call, so the vector itself is never
    // shared.
    return new FeatureVector(cachedFeatureValue(__example));
  }

  public Feature featureValue(Object __example)
  {
    if (!(__example instanceof CExample)) {
      String type = __example == null ? "null" : __example.getClass().getName();
      System.err.println("Classifier 'PRO_Quote(CExample)' defined on line 55 of conll_pro.lbj received '" + type + "' as input."); new Exception().printStackTrace(); System.exit(1);
    }

    return cachedFeatureValue(__example);
  }

  public String discreteValue(Object __example)
  {
    if (!(__example instanceof CExample)) {
      String type = __example == null ? "null" : __example.getClass().getName();
      System.err.println("Classifier 'PRO_Quote(CExample)' defined on line 55 of conll_pro.lbj received '" + type + "' as input."); new Exception().printStackTrace(); System.exit(1);
    }

    // Yields the same text that computeDiscreteValue produced, read back from the cached Feature.
    return cachedFeatureValue(__example).getStringValue();
  }

  private String computeDiscreteValue(Object __example)
  {
    CExample e = (CExample) __example;
    // The result becomes text through concatenation, for example false becomes "false".
    return ""+ContextFeatures.isQuoted(e.getM2());
  }

  public FeatureVector[] classify(Object[] __examples)
  {
    // An Object[] that only holds CExamples still fails this runtime-type test.
    if (!(__examples instanceof CExample[])) {
      String type = __examples == null ? "null" : __examples.getClass().getName();
      System.err.println("Classifier 'PRO_Quote(CExample)' defined on line 55 of conll_pro.lbj received '" + type + "' as input."); new Exception().printStackTrace(); System.exit(1);
    }

    return super.classify(__examples);
  }

  /**
   * All instances are equal and hash alike, since they carry no state.
   */
  public int hashCode() { return "PRO_Quote".hashCode(); }

  public boolean equals(Object o) { return o instanceof PRO_Quote; }
}
