/*
 * Derives a pair feature from the second mention alone: it wraps ex.getM2() in an IntroExample and
 * returns the discrete value that a shared Introduction classifier gives it. The value must lie in
 * DiscreteFeature's boolean list. Single-example classify, featureValue and discreteValue calls
 * check for a CExample, exiting otherwise, then use cachedFeatureValue. That method keeps the last
 * example and its Feature per thread and only consults Introduction on a miss, so repeated queries
 * for the same pair object cost one Introduction call.
 */
package edu.illinois.cs.cogcomp.lbj.coref.learned;

import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample;
import edu.illinois.cs.cogcomp.lbj.coref.ir.examples.IntroExample;
import edu.illinois.cs.cogcomp.lbjava.classify.Classifier;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscreteFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.DiscretePrimitiveStringFeature;
import edu.illinois.cs.cogcomp.lbjava.classify.Feature;
import edu.illinois.cs.cogcomp.lbjava.classify.FeatureVector;

public class secondIsFirst extends Classifier
{
  /**
   * One Introduction instance, created when the class loads, serves every instance and thread of
   * this class.
   */
  private static final Introduction introduction = new Introduction();
  private static ThreadLocal cache = new ThreadLocal(){};
  private static ThreadLocal exampleCache = new ThreadLocal(){};

  /**
   * Clears only the example slot; with it reading null, the next call recomputes through
   * Introduction and overwrites cache.
   */
  public static void clearCache() { exampleCache = new ThreadLocal(){}; }

  public secondIsFirst()
  {
    containingPackage = "edu.illinois.cs.cogcomp.lbj.coref.learned";
    name = "secondIsFirst";
  }

  public String getInputType() { return "edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample"; }
  public String getOutputType() { return "discrete"; }


  /**
   * The boolean list from DiscreteFeature; Introduction's output must be one of these strings or
   * the process exits.
   */
  private static String[] allowedValues = DiscreteFeature.BooleanValues;

  public static String[] getAllowableValues() { return allowedValues; }
  public String[] allowableValues() { return allowedValues; }

  private Feature cachedFeatureValue(Object __example)
  {
    // Reference equality on the CExample, not on its second mention, decides a hit, so two pairs
    // sharing an M2 are each computed.
    if (__example == exampleCache.get()) return ((Feature) cache.get());
    exampleCache.set(__example);
    String __cachedValue = computeDiscreteValue(__example);
    // No exception is raised for a bad value; System.exit ends the JVM.
    if (valueIndexOf(__cachedValue) == -1) {
      System.err.println("Classifier 'secondIsFirst' defined on line 914 of corefFeatures.lbj"
          + " produced '" + __cachedValue + "' as a feature value, which is not allowable.");
      System.exit(1);
    }
    // The stored Feature holds the value text plus its index and the size of the boolean list.
    Feature result =
        new DiscretePrimitiveStringFeature(containingPackage, name, "", __cachedValue,
            valueIndexOf(__cachedValue), (short) allowableValues().length);
    cache.set(result);
    return result;
  }

  public FeatureVector classify(Object __example)
  {
    if (!(__example instanceof edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample)) {
      String type = "null";
      if (__example != null) type = __example.getClass().getName();
      System.err.println("Classifier 'secondIsFirst(CExample)' defined on line " + "914"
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
      System.err.println("Classifier 'secondIsFirst(CExample)' defined on line " + "914"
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
      System.err.println("Classifier 'secondIsFirst(CExample)' defined on line " + "914"
          + " of corefFeatures.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return ((cachedFeatureValue(__example)).getStringValue());
  }

  private String computeDiscreteValue(Object __example)
  {
    // All public callers have checked the type already, so this cast does not fail.
    CExample ex = (CExample) __example;

    {
      // The first mention plays no part; a new IntroExample is built on each cache miss, and
      // Introduction's string answer must be an allowed boolean value.
      return "" + (introduction.discreteValue(new IntroExample(ex.getM2())));
    }
  }

  public FeatureVector[] classify(Object[] examples)
  {
    // A null array or one not created as CExample[] is reported and ends the process before
    // delegation.
    if (!(examples instanceof edu.illinois.cs.cogcomp.lbj.coref.ir.examples.CExample[])) {
      String type = "null";
      if (examples != null) type = examples.getClass().getName();
      System.err.println("Classifier 'secondIsFirst(CExample)' defined on line " + "914"
          + " of corefFeatures.lbj received '" + type + "' as input.");
      new Exception().printStackTrace();
      System.exit(1);
    }

    return super.classify(examples);
  }

  public int hashCode()
  {
    return "secondIsFirst".hashCode();
  }

  /**
   * Class-only equality, in line with the constant hash above.
   */
  public boolean equals(Object o)
  {
    return o instanceof secondIsFirst;
  }
}
