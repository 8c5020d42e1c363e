/*
 * Turns a coreference example (a CExample) into one discrete feature valued "f", "t" or "u", taken
 * from the strong number-agreement test in NumberFeatures with dictionaries switched on. The
 * single-example classify, featureValue and discreteValue methods check the input type and end the
 * process on a mismatch. They then call cachedFeatureValue, which reuses the last result built on
 * the same thread for the same object, or else calls computeDiscreteValue and wraps the string.
 * Both thread-local slots are static, so every instance shares them.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.features.NumberFeatures;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

public class numberMatchStrong extends Classifier
{
  /**
   * Per thread, holds the Feature built for whichever example exampleCache currently holds; the
   * two slots only make sense as a pair.
   */
  private static ThreadLocal cache = new ThreadLocal(){};
  private static ThreadLocal exampleCache = new ThreadLocal(){};

  /**
   * A fresh ThreadLocal reads null on every thread, so the next lookup misses and recomputes;
   * cache itself is left alone and is simply overwritten then.
   */
  public static void clearCache() { exampleCache = new ThreadLocal(){}; }

  public numberMatchStrong()
  {
    containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    name = "numberMatchStrong";
  }

  public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample"; }
  public String getOutputType() { return "discrete"; }


  /**
   * The order fixes each value's index: "f" is 0, "t" is 1 and "u" is 2.
   */
  private static String[] allowedValues = { "f", "t", "u" };

  public static String[] getAllowableValues() { return allowedValues; }
  public String[] allowableValues() { return allowedValues; }

  private Feature cachedFeatureValue(Object __example)
  {
    // The hit test uses reference identity, so a different but equal CExample is recomputed, and
    // only the most recent example per thread is remembered.
    if (__example == exampleCache.get()) return ((Feature) cache.get());
    exampleCache.set(__example);
    String __cachedValue = computeDiscreteValue(__example);
    // A value outside allowedValues ends the whole JVM rather than throwing, so no caller can
    // recover from it.
    if (valueIndexOf(__cachedValue) == -1) {
      System.err.println("Classifier 'numberMatchStrong' defined on line 190 of corefFeatures.lbj"
          + " produced '" + __cachedValue + "' as a feature value, which is not allowable.");
      System.exit(1);
    }
    // Example: a result of "u" gives value index 2 and a value count of 3.
    Feature result =
        new DiscretePrimitiveStringFeature(containingPackage, name, "",
            __cachedValue, valueIndexOf(__cachedValue), (short) allowableValues().length);
    cache.set(result);
    return result;
  }

  public FeatureVector classify(Object __example)
  {
    // Null also fails instanceof, so null input is reported with type "null" and ends the process
    // the same way.
    if (!(__example instanceof edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample)) {
      String type = "null";
      if (__example != null) type = __example.getClass().getName();
      System.err.println("Classifier 'numberMatchStrong(CExample)' defined on line " + "190"
          + " of corefFeatures.lbj received '" + type + "' as input.");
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
      System.err.println("Classifier 'numberMatchStrong(CExample)' defined on line " + "190"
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
      System.err.println("Classifier 'numberMatchStrong(CExample)' defined on line " + "190"
          + " of corefFeatures.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return ((cachedFeatureValue(__example)).getStringValue());
  }

  private String computeDiscreteValue(Object __example)
  {
    CExample ex = (CExample) __example;
    // Dictionaries are always used here; callers cannot turn them off.
    boolean useDicts = true;

    {
      // The helper's result becomes a string by concatenation, and that text must equal one of the
      // three allowed values exactly, or cachedFeatureValue exits.
      return "" + (NumberFeatures.doNumbersMatchStrong(ex, useDicts));
    }
  }

  public FeatureVector[] classify(Object[] examples)
  {
    // The test is on the array's own runtime type, so an Object[] holding only CExample elements
    // is still rejected.
    if (!(examples instanceof edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample[])) {
      String type = "null";
      if (examples != null) type = examples.getClass().getName();
      System.err.println("Classifier 'numberMatchStrong(CExample)' defined on line " + "190"
          + " of corefFeatures.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    // This path does not go through cachedFeatureValue here; per-element work is left to the
    // superclass.
    return super.classify(examples);
  }

  public int hashCode()
  {
    return "numberMatchStrong".hashCode();
  }

  /**
   * Any two instances compare equal, which agrees with the constant string hash above.
   */
  public boolean equals(Object o)
  {
    return o instanceof numberMatchStrong;
  }
}
