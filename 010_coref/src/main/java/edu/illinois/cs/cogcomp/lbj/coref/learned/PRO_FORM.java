/*
 * Computes one boolean-valued discrete feature for a CExample by passing the value getM2 returns
 * to PronounResolutionFeatures.isLowerCase and turning the result into a string. The public entry
 * points classify, featureValue and discreteValue each reject any input that is not a CExample by
 * printing its type and exiting the JVM. They then share cachedFeatureValue, which keeps the last
 * example and its Feature per thread, so repeated queries on the same object compute the value
 * only once.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

import edu.illinois.cs.cogcomp.lbj.coref.features.PronounResolutionFeatures;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;

public class PRO_FORM extends Classifier
{
  /**
   * Feature built for the example held in exampleCache. It is static and thread-local, so all
   * PRO_FORM instances running in one thread share a single entry.
   */
  private static ThreadLocal cache = new ThreadLocal();
  /**
   * Key for cache, compared by reference rather than equals, so an equal but distinct CExample is
   * computed again.
   */
  private static ThreadLocal exampleCache = new ThreadLocal();
  public static void clearCache()
  {
    // Replacing the ThreadLocal makes the next lookup in any thread see null, which no CExample
    // matches, so the value is recomputed and the old cache entry is overwritten.
    exampleCache = new ThreadLocal();
  }

  public PRO_FORM()
  {
    containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    name = "PRO_FORM";
  }

  public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample"; }

  public String getOutputType() { return "discrete"; }

  private static String[] allowableValues = DiscreteFeature.BooleanValues;
  public static String[] getAllowableValues() { return allowableValues; }

  public String[] allowableValues() { return allowableValues; }

  private Feature cachedFeatureValue(Object __example)
  {
    // On a hit the same Feature object is returned again, not a copy.
    if (__example == exampleCache.get())
      return (Feature) cache.get();

    exampleCache.set(__example);
    String cachedValue = computeDiscreteValue(__example);
    // valueIndexOf gives -1 for a string outside allowableValues; the process then exits with
    // status 1 instead of building a feature.
    if (valueIndexOf(cachedValue) == -1)
    { System.err.println("Classifier 'PRO_FORM' defined on line 30 of conll_pro.lbj produced '" + cachedValue + "' as a feature value, which is not allowable."); System.exit(1); }
    // The feature stores the string together with its index in allowableValues and the count of
    // allowable values.
    Feature result = new DiscretePrimitiveStringFeature(containingPackage, name, "", cachedValue, valueIndexOf(cachedValue), (short) allowableValues().length);
    cache.set(result);
    return result;
  }

  public FeatureVector classify(Object __example)
  {
    // A null input also fails instanceof and is reported as "null" before the exit.
    if (!(__example instanceof CExample)) {
      String type = __example == null ? "null" : __example.getClass().getName();
      System.err.println("Classifier 'PRO_FORM(CExample)' defined on line 30 of conll_pro.lbj received '" + type + "' as input."); new Exception().printStackTrace(); System.exit(1);
    }

    return new FeatureVector(cachedFeatureValue(__example));
  }

  public Feature featureValue(Object __example)
  {
    if (!(__example instanceof CExample)) {
      String type = __example == null ? "null" : __example.getClass().getName();
      System.err.println("Classifier 'PRO_FORM(CExample)' defined on line 30 of conll_pro.lbj received '" + type + "' as input."); new Exception().printStackTrace(); System.exit(1);
    }

    return cachedFeatureValue(__example);
  }

  public String discreteValue(Object __example)
  {
    if (!(__example instanceof CExample)) {
      String type = __example == null ? "null" : __example.getClass().getName();
      System.err.println("Classifier 'PRO_FORM(CExample)' defined on line 30 of conll_pro.lbj received '" + type + "' as input."); new Exception().printStackTrace(); System.exit(1);
    }

    return cachedFeatureValue(__example).getStringValue();
  }

  private String computeDiscreteValue(Object __example)
  {
    CExample e = (CExample) __example;
    // Concatenation with "" turns the returned value into text, for example true becomes "true";
    // cachedFeatureValue then checks that text against the boolean allowable values.
    return ""+PronounResolutionFeatures.isLowerCase(e.getM2());
  }

  public FeatureVector[] classify(Object[] __examples)
  {
    // The test is on the array's runtime type, so an Object[] whose elements are all CExamples is
    // still rejected.
    if (!(__examples instanceof CExample[])) {
      String type = __examples == null ? "null" : __examples.getClass().getName();
      System.err.println("Classifier 'PRO_FORM(CExample)' defined on line 30 of conll_pro.lbj received '" + type + "' as input."); new Exception().printStackTrace(); System.exit(1);
    }

    return super.classify(__examples);
  }

  /**
   * hashCode and equals ignore state: every PRO_FORM equals every other and all share one hash,
   * since instances hold no data of their own.
   */
  public int hashCode() { return "PRO_FORM".hashCode(); }

  public boolean equals(Object o) { return o instanceof PRO_FORM; }
}
